package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Config {


    @JsonFieldName("clientId")
    @ExposeField
    private String clientId;
    @JsonFieldName("defaultConfig")
    @ExposeField
    private Boolean defaultConfig;
    @JsonFieldName("name")
    @ExposeField
    private String name;
    @JsonFieldName("scopes")
    @ExposeField
    private String scopes;
    @JsonFieldName("android")
    @ExposeField
    private String android;


    public String getAndroid() {
        return android;
    }

    public Boolean getDefaultConfig() {
        return defaultConfig;
    }

    public String getId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public String getScopes() {
        return scopes;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setDefaultConfig(Boolean defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public void setId(String id) {
        this.clientId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }
}
