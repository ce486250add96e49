/*
 * Preference values for an edit, with the same JSON keys as UserPreferencesInfo, that Gson maps to
 * JSON through each @SerializedName. Here parkingShiftsIds, smartParkingFeatures and
 * smartParkingShiftsId are ArrayList<String>, so they serialize as JSON arrays rather than single
 * strings. Every field is a nullable reference type with both a getter and a setter, so a caller
 * can build the object field by field before it is serialized. Getters return stored references
 * and setters keep the caller's object, so the three lists are shared with whoever passed in or
 * fetched them.
 */
package com.selrivio.b2b.data.models.userpreferences.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserPreferencesInfoEdit {
    /**
     * A null String is left out of the JSON unless Gson is set to serialize nulls, while an empty
     * string is written as is, so the two produce different output.
     */
    @Expose
    @SerializedName("dinningAreaBuildingId")
    private String dinningAreaBuildingId;

    @Expose
    @SerializedName("dinningAreaFloorId")
    private String dinningAreaFloorId;

    @Expose
    @SerializedName("dinningAreaShiftId")
    private String dinningAreaShiftId;


    @Expose
    @SerializedName("parkingBuildingId")
    private String parkingBuildingId;

    @Expose
    @SerializedName("parkingFloorId")
    private String parkingFloorId;

    /**
     * Ids serialized as a JSON array; a null list is omitted under default Gson settings, while an
     * empty list writes [], so the two are not interchangeable.
     */
    @Expose
    @SerializedName("parkingShiftsIds")
    private ArrayList<String> parkingShiftsIds;

    @Expose
    @SerializedName("parkingSubcategoryId")
    private String parkingSubcategoryId;

    @Expose
    @SerializedName("parkingVehicleId")
    private String parkingVehicleId;


    /**
     * The four dialog flags are boxed Booleans with setters, so each can independently stay null,
     * be set true or be set false.
     */
    @Expose
    @SerializedName("showAddAttendeesDialog")
    private Boolean showAddAttendeesDialog;

    @Expose
    @SerializedName("showAdditionalServiceDialog")
    private Boolean showAdditionalServiceDialog;
    @Expose
    @SerializedName("showFixedResourcesCheckOutDialog")
    private Boolean showFixedResourcesCheckOutDialog;

    @Expose
    @SerializedName("showParkingElectricChargerDialog")
    private Boolean showParkingElectricChargerDialog;


    @Expose
    @SerializedName("smartParkingBuildingId")
    private String smartParkingBuildingId;

    @Expose
    @SerializedName("smartParkingElectricCharger")
    private Boolean smartParkingElectricCharger;

    /**
     * Same key as the String field in UserPreferencesInfo, so JSON written by one model and read
     * into the other fails for this key whenever it holds a value, because Gson will not read an
     * array into a String or a string into a list.
     */
    @Expose
    @SerializedName("smartParkingFeatures")
    private ArrayList<String> smartParkingFeatures;

    @Expose
    @SerializedName("smartParkingShiftsId")
    private ArrayList<String> smartParkingShiftsId;

    @Expose
    @SerializedName("smartParkingSubcategoryId")
    private String smartParkingSubcategoryId;

    @Expose
    @SerializedName("smartParkingVehicleId")
    private String smartParkingVehicleId;


    @Expose
    @SerializedName("spaceBuildingId")
    private String spaceBuildingId;

    @Expose
    @SerializedName("spaceCityId")
    private String spaceCityId;

    @Expose
    @SerializedName("spaceCountryId")
    private String spaceCountryId;

    @Expose
    @SerializedName("spaceCountyId")
    private String spaceCountyId;

    @Expose
    @SerializedName("spaceFloorId")
    private String spaceFloorId;

    @Expose
    @SerializedName("spaceSubcategoryId")
    private String spaceSubcategoryId;


    /**
     * Boxed so an edit can leave it null and, under default Gson settings, out of the JSON.
     */
    @Expose
    @SerializedName("userCanBeSearched")
    private Boolean userCanBeSearched;

    @Expose
    @SerializedName("workstationAllDayBooking")
    private Boolean workstationAllDayBooking;

    @Expose
    @SerializedName("workstationBuildingId")
    private String workstationBuildingId;

    /**
     * Boxed Long, so null means no time was given, while 0 is written out as 0.
     */
    @Expose
    @SerializedName("workstationEndTime")
    private Long workstationEndTime;

    @Expose
    @SerializedName("workstationFloorId")
    private String workstationFloorId;

    @Expose
    @SerializedName("workstationStartTime")
    private Long workstationStartTime;

    @Expose
    @SerializedName("workstationSubcategoryId")
    private String workstationSubcategoryId;

    /**
     * Getters return stored values unchanged, so null means the value was never set or was absent
     * from the JSON.
     */
    public String getDinningAreaBuildingId() {
        return dinningAreaBuildingId;
    }

    public String getDinningAreaFloorId() {
        return dinningAreaFloorId;
    }

    public String getDinningAreaShiftId() {
        return dinningAreaShiftId;
    }

    public String getParkingBuildingId() {
        return parkingBuildingId;
    }

    public String getParkingFloorId() {
        return parkingFloorId;
    }

    /**
     * Returns the stored list itself, so adding to it changes what this object will serialize.
     */
    public ArrayList<String> getParkingShiftsIds() {
        return parkingShiftsIds;
    }

    public String getParkingSubcategoryId() {
        return parkingSubcategoryId;
    }

    public String getParkingVehicleId() {
        return parkingVehicleId;
    }

    public Boolean getShowAddAttendeesDialog() {
        return showAddAttendeesDialog;
    }

    public Boolean getShowAdditionalServiceDialog() {
        return showAdditionalServiceDialog;
    }

    public Boolean getShowFixedResourcesCheckOutDialog() {
        return showFixedResourcesCheckOutDialog;
    }

    public Boolean getShowParkingElectricChargerDialog() {
        return showParkingElectricChargerDialog;
    }

    public String getSmartParkingBuildingId() {
        return smartParkingBuildingId;
    }

    public Boolean getSmartParkingElectricCharger() {
        return smartParkingElectricCharger;
    }

    /**
     * Also returns the live list, so edits through this reference reach the object.
     */
    public ArrayList<String> getSmartParkingFeatures() {
        return smartParkingFeatures;
    }

    public ArrayList<String> getSmartParkingShiftsId() {
        return smartParkingShiftsId;
    }

    public String getSmartParkingSubcategoryId() {
        return smartParkingSubcategoryId;
    }

    public String getSmartParkingVehicleId() {
        return smartParkingVehicleId;
    }

    public String getSpaceBuildingId() {
        return spaceBuildingId;
    }

    public String getSpaceCityId() {
        return spaceCityId;
    }

    public String getSpaceCountryId() {
        return spaceCountryId;
    }

    public String getSpaceCountyId() {
        return spaceCountyId;
    }

    public String getSpaceFloorId() {
        return spaceFloorId;
    }

    public String getSpaceSubcategoryId() {
        return spaceSubcategoryId;
    }

    public Boolean getUserCanBeSearched() {
        return userCanBeSearched;
    }

    public Boolean getWorkstationAllDayBooking() {
        return workstationAllDayBooking;
    }

    public String getWorkstationBuildingId() {
        return workstationBuildingId;
    }

    public Long getWorkstationEndTime() {
        return workstationEndTime;
    }

    public String getWorkstationFloorId() {
        return workstationFloorId;
    }

    public Long getWorkstationStartTime() {
        return workstationStartTime;
    }

    public String getWorkstationSubcategoryId() {
        return workstationSubcategoryId;
    }

    /**
     * Setters assign without validation, and passing null drops the key from JSON written with
     * default Gson settings.
     */
    public void setDinningAreaBuildingId(String dinningAreaBuildingId) {
        this.dinningAreaBuildingId = dinningAreaBuildingId;
    }

    public void setDinningAreaFloorId(String dinningAreaFloorId) {
        this.dinningAreaFloorId = dinningAreaFloorId;
    }

    public void setDinningAreaShiftId(String dinningAreaShiftId) {
        this.dinningAreaShiftId = dinningAreaShiftId;
    }

    public void setParkingBuildingId(String parkingBuildingId) {
        this.parkingBuildingId = parkingBuildingId;
    }

    public void setParkingFloorId(String parkingFloorId) {
        this.parkingFloorId = parkingFloorId;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show up here.
     */
    public void setParkingShiftsIds(ArrayList<String> parkingShiftsIds) {
        this.parkingShiftsIds = parkingShiftsIds;
    }

    public void setParkingSubcategoryId(String parkingSubcategoryId) {
        this.parkingSubcategoryId = parkingSubcategoryId;
    }

    public void setParkingVehicleId(String parkingVehicleId) {
        this.parkingVehicleId = parkingVehicleId;
    }

    /**
     * Writes the flag directly, so an edit can send true or false for it, or leave it null to omit
     * it.
     */
    public void setShowAddAttendeesDialog(Boolean showAddAttendeesDialog) {
        this.showAddAttendeesDialog = showAddAttendeesDialog;
    }

    public void setShowAdditionalServiceDialog(Boolean showAdditionalServiceDialog) {
        this.showAdditionalServiceDialog = showAdditionalServiceDialog;
    }

    public void setShowFixedResourcesCheckOutDialog(Boolean showFixedResourcesCheckOutDialog) {
        this.showFixedResourcesCheckOutDialog = showFixedResourcesCheckOutDialog;
    }

    public void setShowParkingElectricChargerDialog(Boolean showParkingElectricChargerDialog) {
        this.showParkingElectricChargerDialog = showParkingElectricChargerDialog;
    }

    public void setSmartParkingBuildingId(String smartParkingBuildingId) {
        this.smartParkingBuildingId = smartParkingBuildingId;
    }

    public void setSmartParkingElectricCharger(Boolean smartParkingElectricCharger) {
        this.smartParkingElectricCharger = smartParkingElectricCharger;
    }

    /**
     * Stores the caller's list by reference, the same as the other list setters.
     */
    public void setSmartParkingFeatures(ArrayList<String> smartParkingFeatures) {
        this.smartParkingFeatures = smartParkingFeatures;
    }

    public void setSmartParkingShiftsId(ArrayList<String> smartParkingShiftsId) {
        this.smartParkingShiftsId = smartParkingShiftsId;
    }

    public void setSmartParkingSubcategoryId(String smartParkingSubcategoryId) {
        this.smartParkingSubcategoryId = smartParkingSubcategoryId;
    }

    public void setSmartParkingVehicleId(String smartParkingVehicleId) {
        this.smartParkingVehicleId = smartParkingVehicleId;
    }

    public void setSpaceBuildingId(String spaceBuildingId) {
        this.spaceBuildingId = spaceBuildingId;
    }

    public void setSpaceCityId(String spaceCityId) {
        this.spaceCityId = spaceCityId;
    }

    public void setSpaceCountryId(String spaceCountryId) {
        this.spaceCountryId = spaceCountryId;
    }

    public void setSpaceCountyId(String spaceCountyId) {
        this.spaceCountyId = spaceCountyId;
    }

    public void setSpaceFloorId(String spaceFloorId) {
        this.spaceFloorId = spaceFloorId;
    }

    public void setSpaceSubcategoryId(String spaceSubcategoryId) {
        this.spaceSubcategoryId = spaceSubcategoryId;
    }

    public void setUserCanBeSearched(Boolean userCanBeSearched) {
        this.userCanBeSearched = userCanBeSearched;
    }

    public void setWorkstationAllDayBooking(Boolean workstationAllDayBooking) {
        this.workstationAllDayBooking = workstationAllDayBooking;
    }

    public void setWorkstationBuildingId(String workstationBuildingId) {
        this.workstationBuildingId = workstationBuildingId;
    }

    /**
     * Start and end times are set separately, and neither setter checks the other value.
     */
    public void setWorkstationEndTime(Long workstationEndTime) {
        this.workstationEndTime = workstationEndTime;
    }

    public void setWorkstationFloorId(String workstationFloorId) {
        this.workstationFloorId = workstationFloorId;
    }

    public void setWorkstationStartTime(Long workstationStartTime) {
        this.workstationStartTime = workstationStartTime;
    }

    /**
     * The subcategory id is stored as given, with no link to the building or floor ids set above.
     */
    public void setWorkstationSubcategoryId(String workstationSubcategoryId) {
        this.workstationSubcategoryId = workstationSubcategoryId;
    }
}
