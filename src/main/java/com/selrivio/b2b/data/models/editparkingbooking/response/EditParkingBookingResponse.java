/*
 * Gson target for the reply to a parking booking edit. It adds the booking's id, status, access
 * fields, start, end, creation and duration values, creator, organizer, resource and vehicle to
 * whatever BaseResponse declares. Nested types come from several model packages, and Creator is
 * the package-private sibling class. All fields are boxed or references, so any key missing from
 * the JSON leaves null.
 */
package com.selrivio.b2b.data.models.editparkingbooking.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.editbooking.response.workstation.BaseResponse;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extends BaseResponse, so Gson also fills that class's fields from the same JSON object.
 */
@Keep
public class EditParkingBookingResponse extends BaseResponse {

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    @Expose
    @SerializedName("buildingAccessStatus")
    private String buildingAccessStatus;

    /**
     * Long rather than Integer, so values beyond the int range parse. It is null when absent, and
     * unboxing it then throws NullPointerException.
     */
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    @Expose
    @SerializedName("creator")
    private Creator creator;

    @Expose
    @SerializedName("duration")
    private Long duration;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("organizer")
    private Organizer organizer;

    /**
     * Fully qualified because the simple name Resource inside this package resolves to the sibling
     * editparkingbooking.response.Resource. This field, its getter and its setter use the
     * getresourcesbyfloor type instead, and the two types are not interchangeable.
     */
    @Expose
    @SerializedName("resource")
    private com.selrivio.b2b.data.models.getresourcesbyfloor.Resource resource;

    @Expose
    @SerializedName("resourceType")
    private String resourceType;

    @Expose
    @SerializedName("startDate")
    private Long startDate;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("vehicle")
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

    /**
     * Setters only assign. Nothing here checks that startDate precedes endDate or that duration
     * agrees with them.
     */
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
