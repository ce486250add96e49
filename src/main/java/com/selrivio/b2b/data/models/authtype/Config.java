/*
 * Gson model of authentication client settings: a client id, a default flag, a name, a scopes
 * string and an "android" string.
 */
package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Config {


    @SerializedName("clientId")
    @Expose
    private String clientId;
    /**
     * A boxed Boolean is null when "defaultConfig" is absent, so unboxing it needs a null check.
     */
    @SerializedName("defaultConfig")
    @Expose
    private Boolean defaultConfig;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("scopes")
    @Expose
    private String scopes;
    @SerializedName("android")
    @Expose
    private String android;


    public String getAndroid() {
        return android;
    }

    public Boolean getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Returns clientId under the name getId. The JSON member is still "clientId", because Gson
     * maps the field, not this accessor.
     */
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
