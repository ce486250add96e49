/*
 * Response model holding a single string, accessControlType, read through a getter and written
 * through a setter. The value stays null until it is set.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AccessControl {

    @SerializedName("accessControlType")
    @Expose
    private String accessControlType;

    public String getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }
}
