/*
 * Gson model for one booking inside a supervised booking response, holding its dates, duration,
 * status, creator, organizer, the booked resource and a back-reference to the supervised booking.
 * It reuses model types from several other packages rather than defining its own. All values are
 * filled by Gson through reflection and are read or replaced only through the plain accessors. No
 * field is checked or derived.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class Booking {

    /**
     * Every scalar is a boxed type, so a key missing from the JSON stays null rather than false or
     * zero. Callers must null-check before unboxing.
     */
    @SerializedName("allDayBooking")
    @Expose
    private Boolean allDayBooking;
    @SerializedName("buildingAccessStatus")
    @Expose
    private String buildingAccessStatus;
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("creator")
    @Expose
    private Creator creator;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("endDate")
    @Expose
    private Long endDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("organizer")
    @Expose
    private Organizer organizer;
    /**
     * The type is fully qualified on purpose. A bare "Resource" here would resolve to the Resource
     * class in this same package, which has a different field set.
     */
    @SerializedName("resource")
    @Expose
    private com.selrivio.b2b.data.models.getuserbookings.response.Resource resource;
    @SerializedName("resourceType")
    @Expose
    private String resourceType;
    @SerializedName("startDate")
    @Expose
    private Long startDate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This links to the parent SupervisedBooking, whose own bookings list holds
     * getbookingsresource.Booking objects rather than this class. The two booking types are not
     * interchangeable.
     */
    @SerializedName("supervisedBooking")
    @Expose
    private SupervisedBooking supervisedBooking;

    /**
     * Gson can build instances through this no-argument constructor before it sets fields from
     * JSON.
     */
    public Booking() {
    }

    public Boolean getAllDayBooking() {
        return allDayBooking;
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

    public Integer getDuration() {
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

    public com.selrivio.b2b.data.models.getuserbookings.response.Resource getResource() {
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

    public SupervisedBooking getSupervisedBooking() {
        return supervisedBooking;
    }

    public void setAllDayBooking(Boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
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

    public void setDuration(Integer duration) {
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

    public void setResource(com.selrivio.b2b.data.models.getuserbookings.response.Resource resource) {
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

    public void setSupervisedBooking(SupervisedBooking supervisedBooking) {
        this.supervisedBooking = supervisedBooking;
    }
}
