/*
 * Holds one booking's check-in and check-out state, made of two times and two flags, each field
 * tagged with c_2 and a string equal to its own name. Plain getters and setters read and write the
 * fields with no checks.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class UserCheckInInfo {
    /**
     * The times are primitive longs and read 0 until set, while the flags are boxed Booleans and
     * read null until set.
     */
    @a_2
    @c_2("checkInTime")
    private long checkInTime;

    @a_2
    @c_2("checkOutTime")
    private long checkOutTime;

    @a_2
    @c_2("checkedIn")
    private Boolean checkedIn;

    @a_2
    @c_2("checkedOut")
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
