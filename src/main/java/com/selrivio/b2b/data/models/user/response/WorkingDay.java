/*
 * Pairs a nullable Long time with a String day type, both tagged with c_2 naming their keys. The
 * class is package-private, so only types in this package can use it directly.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class WorkingDay {

    @Expose
    @SerializedName("time")
    private Long time;

    @Expose
    @SerializedName("workingDayType")
    private String workingDayType;

    public WorkingDay() {
    }

    public Long getTime() {
        return time;
    }

    public String getWorkingDayType() {
        return workingDayType;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setWorkingDayType(String workingDayType) {
        this.workingDayType = workingDayType;
    }

    public WorkingDay(Long time, String workingDayType) {
        this.time = time;
        this.workingDayType = workingDayType;
    }
}
