/*
 * Request body for creating an external user; Gson reads the private field by reflection and
 * writes a single email key.
 */
package com.selrivio.b2b.data.models.createexternaluser;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreateExternalUserRequest {

@SerializedName("email")
@Expose
    private String email;

    public CreateExternalUserRequest(String email) {
        this.email = email;
    }
}
