/*
 * Pairs a nullable Long time with a String day type, both tagged with c_2 naming their keys. The
 * class is package-private, so only types in this package can use it directly.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
class WorkingDay {

    @a_2
    @c_2("time")
    private Long time;

    @a_2
    @c_2("workingDayType")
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
