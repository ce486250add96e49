/*
 * Gson model of an authentication setup: an authType string, an optional Config, an email and a
 * Theme taken from the userresources package.
 */
package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Theme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AuthType {


    @SerializedName("authType")
    @Expose
    private String authType;

    @SerializedName("config")
    @Expose
    private Config config;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("theme")
    @Expose
    private Theme theme;


    /**
     * Sets only authType; config, email and theme stay null until set or filled in. With no
     * no-argument constructor, Gson builds instances without calling this one when deserializing.
     */
    public AuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthType() {
        return authType;
    }

    public Config getConfig() {
        return config;
    }

    public String getEmail() {
        return email;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
