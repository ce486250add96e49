/*
 * Session token returned by the login endpoints (native, Microsoft and Google) and stored under
 * "AUTHTOKEN"; callers send getToken() with the Bearer scheme.
 */
package com.selrivio.b2b.application.global.domain.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AuthToken {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
