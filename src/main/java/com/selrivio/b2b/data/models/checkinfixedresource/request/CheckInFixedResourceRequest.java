/*
 * Body of checkInFixedResource: the fixed workstation or parking slot checked in.
 */
package com.selrivio.b2b.data.models.checkinfixedresource.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckInFixedResourceRequest {
    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
