/*
 * Request body holding one resource id. Gson writes it under the JSON key resourceId, whatever
 * casing the getResourceID and setResourceID accessors use.
 */
package com.selrivio.b2b.data.models.checkoutfixedresource.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckOutFixedResourceRequest {
    @Expose
    @SerializedName(value = "resourceId")
    private String resourceId;

    public String getResourceID() {
        return resourceId;
    }

    public void setResourceID(String resourceId) {
        this.resourceId = resourceId;
    }
}
