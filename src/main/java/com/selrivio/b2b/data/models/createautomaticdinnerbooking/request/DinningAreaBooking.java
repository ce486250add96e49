/*
 * Describes one dining-area booking as a rule shift, a resource and a start time, reusing model
 * types from the dinner booking and user bookings packages; Gson reads and writes it through the
 * key in each SerializedName.
 */
package com.selrivio.b2b.data.models.createautomaticdinnerbooking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DinningAreaBooking {
    @Expose
    @SerializedName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    @Expose
    @SerializedName("resource")
    private Resource resource;
    /**
     * Boxed Long, so a missing or null startDate stays null instead of 0; unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    public DinningAreaRuleShift getDinningAreaRuleShift() {
        return dinningAreaRuleShift;
    }

    public Resource getResource() {
        return resource;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setDinningAreaRuleShift(DinningAreaRuleShift dinningAreaRuleShift) {
        this.dinningAreaRuleShift = dinningAreaRuleShift;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
