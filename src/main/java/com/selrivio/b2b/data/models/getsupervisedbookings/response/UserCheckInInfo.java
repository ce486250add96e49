/*
 * Holds one booking's check-in and check-out state, made of two times and two flags, each field
 * tagged with c_2 and a string equal to its own name. Plain getters and setters read and write the
 * fields with no checks.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserCheckInInfo {
    /**
     * The times are primitive longs and read 0 until set, while the flags are boxed Booleans and
     * read null until set.
     */
    @Expose
    @SerializedName("checkInTime")
    private long checkInTime;

    @Expose
    @SerializedName("checkOutTime")
    private long checkOutTime;

    @Expose
    @SerializedName("checkedIn")
    private Boolean checkedIn;

    @Expose
    @SerializedName("checkedOut")
    private Boolean checkedOut;

    public long getCheckInTime() {
        return checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public Boolean getCheckedIn() {
        return checkedIn;
    }

    public Boolean getCheckedOut() {
        return checkedOut;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    /**
     * Setters accept null, so a caller unboxing getCheckedIn or getCheckedOut must allow for it.
     */
    public void setCheckedIn(Boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setCheckedOut(Boolean checkedOut) {
        this.checkedOut = checkedOut;
    }
}
