/*
 * Request body carrying a platform string and a token, which Gson writes under the keys "platform"
 * and "token".
 */
package com.selrivio.b2b.data.models.registerdevice.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Device {

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("token")
    private String token;

    public Device() {
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The token comes first and the platform second, the reverse of the field order; swapping the
     * two strings still compiles but sends each value under the other key.
     */
    public Device(String token, String platform) {
        this.token = token;
        this.platform = platform;
    }
}
