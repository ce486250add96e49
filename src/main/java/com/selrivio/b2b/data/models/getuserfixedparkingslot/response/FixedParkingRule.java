/*
 * Extends the ParkingRule model with one extra JSON field, decoded by Gson alongside the inherited
 * rule fields. FixedParkingSlot holds an instance of it as its parkingRule.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingslot.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.ParkingRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedParkingRule extends ParkingRule {

    /**
     * Public as well as reachable through the accessors below, so code can change it without going
     * through the setter.
     */
    @Expose
    @SerializedName("fixedResourcesAccessControlType")
    public String fixedResourcesAccessControlType;



    public String getFixedResourcesAccessControlType() {
        return fixedResourcesAccessControlType;
    }

    public void setFixedResourcesAccessControlType(String fixedResourcesAccessControlType) {
        this.fixedResourcesAccessControlType = fixedResourcesAccessControlType;
    }
}
