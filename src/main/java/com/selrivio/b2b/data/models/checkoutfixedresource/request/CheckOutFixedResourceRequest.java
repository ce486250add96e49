package com.selrivio.b2b.data.models.checkoutfixedresource.request;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class CheckOutFixedResourceRequest {
    @ExposeField
    @JsonFieldName(value = "resourceId")
    private String resourceId;

    public String getResourceID() {
        return resourceId;
    }

    public void setResourceID(String resourceId) {
        this.resourceId = resourceId;
    }
}
