package com.selrivio.b2b.data.models.userpreferences.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class UserPreferencesInfoEdit {
    @ExposeField
    @JsonFieldName("dinningAreaBuildingId")
    private String dinningAreaBuildingId;

    @ExposeField
    @JsonFieldName("dinningAreaFloorId")
    private String dinningAreaFloorId;

    @ExposeField
    @JsonFieldName("dinningAreaShiftId")
    private String dinningAreaShiftId;


    @ExposeField
    @JsonFieldName("parkingBuildingId")
    private String parkingBuildingId;

    @ExposeField
    @JsonFieldName("parkingFloorId")
    private String parkingFloorId;

    @ExposeField
    @JsonFieldName("parkingShiftsIds")
    private ArrayList<String> parkingShiftsIds;

    @ExposeField
    @JsonFieldName("parkingSubcategoryId")
    private String parkingSubcategoryId;

    @ExposeField
    @JsonFieldName("parkingVehicleId")
    private String parkingVehicleId;


    @ExposeField
    @JsonFieldName("showAddAttendeesDialog")
    private Boolean showAddAttendeesDialog;

    @ExposeField
    @JsonFieldName("showAdditionalServiceDialog")
    private Boolean showAdditionalServiceDialog;
    @ExposeField
    @JsonFieldName("showFixedResourcesCheckOutDialog")
    private Boolean showFixedResourcesCheckOutDialog;

    @ExposeField
    @JsonFieldName("showParkingElectricChargerDialog")
    private Boolean showParkingElectricChargerDialog;


    @ExposeField
    @JsonFieldName("smartParkingBuildingId")
    private String smartParkingBuildingId;

    @ExposeField
    @JsonFieldName("smartParkingElectricCharger")
    private Boolean smartParkingElectricCharger;

    @ExposeField
    @JsonFieldName("smartParkingFeatures")
    private ArrayList<String> smartParkingFeatures;

    @ExposeField
    @JsonFieldName("smartParkingShiftsId")
    private ArrayList<String> smartParkingShiftsId;

    @ExposeField
    @JsonFieldName("smartParkingSubcategoryId")
    private String smartParkingSubcategoryId;

    @ExposeField
    @JsonFieldName("smartParkingVehicleId")
    private String smartParkingVehicleId;


    @ExposeField
    @JsonFieldName("spaceBuildingId")
    private String spaceBuildingId;

    @ExposeField
    @JsonFieldName("spaceCityId")
    private String spaceCityId;

    @ExposeField
    @JsonFieldName("spaceCountryId")
    private String spaceCountryId;

    @ExposeField
    @JsonFieldName("spaceCountyId")
    private String spaceCountyId;

    @ExposeField
    @JsonFieldName("spaceFloorId")
    private String spaceFloorId;

    @ExposeField
    @JsonFieldName("spaceSubcategoryId")
    private String spaceSubcategoryId;


    @ExposeField
    @JsonFieldName("userCanBeSearched")
    private Boolean userCanBeSearched;

    @ExposeField
    @JsonFieldName("workstationAllDayBooking")
    private Boolean workstationAllDayBooking;

    @ExposeField
    @JsonFieldName("workstationBuildingId")
    private String workstationBuildingId;

    @ExposeField
    @JsonFieldName("workstationEndTime")
    private Long workstationEndTime;

    @ExposeField
    @JsonFieldName("workstationFloorId")
    private String workstationFloorId;

    @ExposeField
    @JsonFieldName("workstationStartTime")
    private Long workstationStartTime;

    @ExposeField
    @JsonFieldName("workstationSubcategoryId")
    private String workstationSubcategoryId;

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

    public void setParkingShiftsIds(ArrayList<String> parkingShiftsIds) {
        this.parkingShiftsIds = parkingShiftsIds;
    }

    public void setParkingSubcategoryId(String parkingSubcategoryId) {
        this.parkingSubcategoryId = parkingSubcategoryId;
    }

    public void setParkingVehicleId(String parkingVehicleId) {
        this.parkingVehicleId = parkingVehicleId;
    }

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

    public void setWorkstationEndTime(Long workstationEndTime) {
        this.workstationEndTime = workstationEndTime;
    }

    public void setWorkstationFloorId(String workstationFloorId) {
        this.workstationFloorId = workstationFloorId;
    }

    public void setWorkstationStartTime(Long workstationStartTime) {
        this.workstationStartTime = workstationStartTime;
    }

    public void setWorkstationSubcategoryId(String workstationSubcategoryId) {
        this.workstationSubcategoryId = workstationSubcategoryId;
    }
}
