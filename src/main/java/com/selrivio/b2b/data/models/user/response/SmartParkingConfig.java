/*
 * Groups three on/off flags and two millisecond values for the parking routines, each field tagged
 * with c_2 naming its key. The flags are boxed Boolean, so each can be null as well as true or
 * false. The two long values fall back to 0 when unset.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SmartParkingConfig {

    @Expose
    @SerializedName("enableParkingAutomatic")
    private Boolean enableParkingAutomatic;

    @Expose
    @SerializedName("checkUserWorkingStatus")
    private Boolean checkUserWorkingStatus;

    @Expose
    @SerializedName("checkBuildingHolidays")
    private Boolean checkBuildingHolidays;

    @Expose
    @SerializedName("routine1ExecutionTimeMs")
    private long routine1ExecutionTimeMs;

    @Expose
    @SerializedName("routine2ExecutionTimeMs")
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
