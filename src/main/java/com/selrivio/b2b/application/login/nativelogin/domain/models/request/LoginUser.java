/*
 * Body of the native login: the user's e-mail and password.
 */
package com.selrivio.b2b.application.login.nativelogin.domain.models.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries the e-mail and password under the JSON keys email and password; only the constructor
 * sets them and there are no setters, so changing either needs a new object.
 */
@Keep
public class LoginUser {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    public LoginUser(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
