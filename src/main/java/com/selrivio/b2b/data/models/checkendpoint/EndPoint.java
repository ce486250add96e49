/*
 * Backend endpoint of an organisation, the reply of getAuthEndpoint.
 */
package com.selrivio.b2b.data.models.checkendpoint;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class EndPoint {
    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }
}
