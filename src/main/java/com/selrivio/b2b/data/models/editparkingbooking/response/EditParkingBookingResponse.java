package com.selrivio.b2b.data.models.editparkingbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.editbooking.response.workstation.BaseResponse;
import com.selrivio.b2b.data.models.getbookingsresource.Organizer;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class EditParkingBookingResponse extends BaseResponse {

    @ExposeField
    @JsonFieldName("accessControlType")
    private String accessControlType;

    @ExposeField
    @JsonFieldName("buildingAccessStatus")
    private String buildingAccessStatus;

    @ExposeField
    @JsonFieldName("createdDate")
    private Long createdDate;

    @ExposeField
    @JsonFieldName("creator")
    private Creator creator;

    @ExposeField
    @JsonFieldName("duration")
    private Long duration;

    @ExposeField
    @JsonFieldName("endDate")
    private Long endDate;

    @ExposeField
    @JsonFieldName("id")
    private String id;

    @ExposeField
    @JsonFieldName("organizer")
    private Organizer organizer;

    @ExposeField
    @JsonFieldName("resource")
    private com.selrivio.b2b.data.models.getresourcesbyfloor.Resource resource;

    @ExposeField
    @JsonFieldName("resourceType")
    private String resourceType;

    @ExposeField
    @JsonFieldName("startDate")
    private Long startDate;

    @ExposeField
    @JsonFieldName("status")
    private String status;

    @ExposeField
    @JsonFieldName("vehicle")
    private Vehicle vehicle;

    public String getAccessControlType() {
        return accessControlType;
    }

    public String getBuildingAccessStatus() {
        return buildingAccessStatus;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Creator getCreator() {
        return creator;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public com.selrivio.b2b.data.models.getresourcesbyfloor.Resource getResource() {
        return resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        this.buildingAccessStatus = buildingAccessStatus;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setResource(com.selrivio.b2b.data.models.getresourcesbyfloor.Resource resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
