/*
 * Body of getAuthDomains: the e-mail address whose sign-in type is asked for.
 */
package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AuthTypeRequest {
    @Expose
    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
