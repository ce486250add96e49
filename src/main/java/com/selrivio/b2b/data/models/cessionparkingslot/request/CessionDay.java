/*
 * One period of a cession of a fixed resource, from startDate to endDate in milliseconds.
 */
package com.selrivio.b2b.data.models.cessionparkingslot.request;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionDay {
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
