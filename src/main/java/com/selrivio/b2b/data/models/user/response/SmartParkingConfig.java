/*
 * Groups three on/off flags and two millisecond values for the parking routines, each field tagged
 * with c_2 naming its key. The flags are boxed Boolean, so each can be null as well as true or
 * false. The two long values fall back to 0 when unset.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class SmartParkingConfig {

    @a_2
    @c_2("enableParkingAutomatic")
    private Boolean enableParkingAutomatic;

    @a_2
    @c_2("checkUserWorkingStatus")
    private Boolean checkUserWorkingStatus;

    @a_2
    @c_2("checkBuildingHolidays")
    private Boolean checkBuildingHolidays;

    @a_2
    @c_2("routine1ExecutionTimeMs")
    private long routine1ExecutionTimeMs;

    @a_2
    @c_2("routine2ExecutionTimeMs")
    private long routine2ExecutionTimeMs;

    public SmartParkingConfig() {

    }

    /**
     * Returns the boxed flag as stored, which is null when never set. Unboxing that null in a
     * condition throws NullPointerException, so check for null or use Boolean.TRUE.equals on the
     * result; the same holds for the other two flag getters.
     */
    public Boolean getCheckBuildingHolidays() {
        return checkBuildingHolidays;
    }

    public Boolean getCheckUserWorkingStatus() {
        return checkUserWorkingStatus;
    }

    public Boolean getEnableParkingAutomatic() {
        return enableParkingAutomatic;
    }

    /**
     * Value is 0 after the no-arg constructor unless set, and no range check is made here or in
     * the setter.
     */
    public long getRoutine1ExecutionTimeMs() {
        return routine1ExecutionTimeMs;
    }

    public long getRoutine2ExecutionTimeMs() {
        return routine2ExecutionTimeMs;
    }

    public void setCheckBuildingHolidays(Boolean checkBuildingHolidays) {
        this.checkBuildingHolidays = checkBuildingHolidays;
    }

    public void setCheckUserWorkingStatus(Boolean checkUserWorkingStatus) {
        this.checkUserWorkingStatus = checkUserWorkingStatus;
    }

    public void setEnableParkingAutomatic(Boolean enableParkingAutomatic) {
        this.enableParkingAutomatic = enableParkingAutomatic;
    }

    public void setRoutine1ExecutionTimeMs(long routine1ExecutionTimeMs) {
        this.routine1ExecutionTimeMs = routine1ExecutionTimeMs;
    }

    public void setRoutine2ExecutionTimeMs(long routine2ExecutionTimeMs) {
        this.routine2ExecutionTimeMs = routine2ExecutionTimeMs;
    }

    /**
     * Takes the three flags first, then the two routine times in routine1, routine2 order. Any
     * flag argument may be null and is stored as given.
     */
    public SmartParkingConfig(Boolean enableParkingAutomatic, Boolean checkUserWorkingStatus, Boolean checkBuildingHolidays, long routine1ExecutionTimeMs, long routine2ExecutionTimeMs) {
        this.enableParkingAutomatic = enableParkingAutomatic;
        this.checkUserWorkingStatus = checkUserWorkingStatus;
        this.checkBuildingHolidays = checkBuildingHolidays;
        this.routine1ExecutionTimeMs = routine1ExecutionTimeMs;
        this.routine2ExecutionTimeMs = routine2ExecutionTimeMs;
    }
}
