/*
 * Reply of refreshToken: the new session token.
 */
package com.selrivio.b2b.data.models.refreshtoken.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filled only by parsing; there is no setter.
 */
@Keep
public class RefreshToken {
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Null if the reply lacks a token key; nothing here checks that it is non-empty.
     */
    public String getToken() {
        return token;
    }
}
