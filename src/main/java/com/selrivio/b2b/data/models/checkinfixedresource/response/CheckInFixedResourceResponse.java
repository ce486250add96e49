/*
 * Reply of checkInFixedResource: the resource checked in.
 */
package com.selrivio.b2b.data.models.checkinfixedresource.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckInFixedResourceResponse {
    /**
     * The only field kept from the reply; Gson drops any other keys while parsing.
     */
    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    /**
     * Null if the reply lacks resourceId.
     */
    public String getResourceId() {
        return resourceId;
    }
}
