/*
 * Body of getAuthEndpoint: the e-mail domain whose backend endpoint is asked for.
 */
package com.selrivio.b2b.data.models.checkendpoint;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RequestEndPoint {
    @Expose
    @SerializedName("domain")
    private String domain;

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
