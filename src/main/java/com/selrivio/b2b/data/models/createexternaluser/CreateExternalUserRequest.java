package com.selrivio.b2b.data.models.createexternaluser;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class CreateExternalUserRequest {

@c_2("email")
@a_2
    private String email;

    public CreateExternalUserRequest(String email) {
        this.email = email;
    }
}
