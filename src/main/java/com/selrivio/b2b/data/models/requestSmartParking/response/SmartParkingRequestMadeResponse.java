/*
 * Holds one smart-parking request record as returned by the server, with the same kinds of values
 * as SmartParkingRequest plus an application date, building timezone, status, trace id, and two
 * routine flags with their datetimes. No field is annotated, so Gson uses the field names as JSON
 * keys, including isRoutine1Processed and isRoutine2Processed with their "is" prefix. The only
 * constructor takes all sixteen values. Because there is no no-argument constructor, Gson creates
 * instances without running it and sets the fields directly, so absent booleans stay false, absent
 * times stay 0 and absent strings stay null.
 */
package com.selrivio.b2b.data.models.requestSmartParking.response;

import androidx.annotation.Keep;

@Keep
public class SmartParkingRequestMadeResponse {

    /**
     * applicationDate, buildingTimezone and the two routine datetimes are kept as raw strings;
     * nothing here parses them or converts between zones.
     */
    private String applicationDate;

    private String buildingId;

    private String buildingTimezone;

    private boolean electricCharger;

    /**
     * The times are primitive longs, so a reply without them reads as 0 rather than null, and
     * callers cannot tell "missing" from zero.
     */
    private long endTimeMs;

    /**
     * Features arrive as one String, unlike the list in SmartParkingRequest, and this class does
     * nothing to split it.
     */
    private String features;

    /**
     * The field name, including its "is" prefix, is the JSON key, while the setter drops the
     * prefix (setRoutine1Processed); renaming the field to match the setter would change the key
     * Gson looks for.
     */
    private boolean isRoutine1Processed;

    private boolean isRoutine2Processed;

    private String routine1Datetime;

    private String routine2Datetime;

    private long startTimeMs;

    private String status;

    private String subcategoryId;

    private String traceId;

    private String userId;

    private String vehicleId;

    /**
     * Parameters follow the field declaration order. The booleans sit at positions 4, 7 and 8 and
     * the longs at 5 and 11; the rest are Strings, so two swapped String or boolean arguments
     * still compile.
     */
    public SmartParkingRequestMadeResponse(String applicationDate, String buildingId, String buildingTimezone, boolean electricCharger, long endTimeMs, String features, boolean isRoutine1Processed, boolean isRoutine2Processed, String routine1Datetime, String routine2Datetime, long startTimeMs, String status, String subcategoryId, String traceId, String userId, String vehicleId) {
        this.applicationDate = applicationDate;
        this.buildingId = buildingId;
        this.buildingTimezone = buildingTimezone;
        this.electricCharger = electricCharger;
        this.endTimeMs = endTimeMs;
        this.features = features;
        this.isRoutine1Processed = isRoutine1Processed;
        this.isRoutine2Processed = isRoutine2Processed;
        this.routine1Datetime = routine1Datetime;
        this.routine2Datetime = routine2Datetime;
        this.startTimeMs = startTimeMs;
        this.status = status;
        this.subcategoryId = subcategoryId;
        this.traceId = traceId;
        this.userId = userId;
        this.vehicleId = vehicleId;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingTimezone() {
        return buildingTimezone;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public String getFeatures() {
        return features;
    }

    public String getRoutine1Datetime() {
        return routine1Datetime;
    }

    public String getRoutine2Datetime() {
        return routine2Datetime;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isElectricCharger() {
        return electricCharger;
    }

    public boolean isRoutine1Processed() {
        return isRoutine1Processed;
    }

    public boolean isRoutine2Processed() {
        return isRoutine2Processed;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingTimezone(String buildingTimezone) {
        this.buildingTimezone = buildingTimezone;
    }

    public void setElectricCharger(boolean electricCharger) {
        this.electricCharger = electricCharger;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setRoutine1Datetime(String routine1Datetime) {
        this.routine1Datetime = routine1Datetime;
    }

    /**
     * The parameter name lacks the "is" prefix, so it does not shadow the field, and the
     * assignment needs no "this.".
     */
    public void setRoutine1Processed(boolean routine1Processed) {
        isRoutine1Processed = routine1Processed;
    }

    public void setRoutine2Datetime(String routine2Datetime) {
        this.routine2Datetime = routine2Datetime;
    }

    /**
     * Same as the routine 1 setter: the parameter name differs from the prefixed field it writes.
     */
    public void setRoutine2Processed(boolean routine2Processed) {
        isRoutine2Processed = routine2Processed;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
