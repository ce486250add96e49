/*
 * Smart-parking request built in one call through its constructor, holding the user, building,
 * vehicle, subcategory, feature list, start and end times in milliseconds, and an electric-charger
 * flag. No field has @Expose or @SerializedName, so Gson takes the JSON keys from the field names
 * as written, and renaming a field changes the key that is sent. @Keep keeps those names through
 * shrinking.
 */
package com.selrivio.b2b.data.models.requestSmartParking.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SmartParkingRequest {

    private String buildingId;

    /**
     * A primitive boolean, so the flag is always sent as true or false, never null.
     */
    private boolean electricCharger;

    private long endTimeMs;

    /**
     * Features are a list here and go out as a JSON array, whereas SmartParkingRequestMadeResponse
     * holds features as a single String.
     */
    private List<String> features;

    private long startTimeMs;

    private String subcategoryId;

    private String userId;

    private String userVehicle;

    /**
     * This is the only constructor, so every instance needs all eight values. The order puts
     * features before subcategoryId and the two times before the charger flag; the start and end
     * longs sit next to each other and can be swapped without a compile error.
     */
    public SmartParkingRequest(String userId, String buildingId, List<String> features, String subcategoryId, String userVehicle, long startTimeMs, long endTimeMs, boolean electricCharger) {

        this.userId = userId;
        this.buildingId = buildingId;
        this.features = features;
        this.subcategoryId = subcategoryId;
        this.userVehicle = userVehicle;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.electricCharger = electricCharger;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public List<String> getFeatures() {
        return features;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserVehicle() {
        return userVehicle;
    }

    public boolean isElectricCharger() {
        return electricCharger;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setElectricCharger(boolean electricCharger) {
        this.electricCharger = electricCharger;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVehicle(String userVehicle) {
        this.userVehicle = userVehicle;
    }
}
