package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Theme;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AuthType {


    @JsonFieldName("authType")
    @ExposeField
    private String authType;

    @JsonFieldName("config")
    @ExposeField
    private Config config;

    @JsonFieldName("email")
    @ExposeField
    private String email;

    @JsonFieldName("theme")
    @ExposeField
    private Theme theme;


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
