/*
 * Models a workstation booking record as Gson builds it from the response JSON. It holds ids,
 * status and timing at the top level, with nested AccessControl, Creator, Organizer and Resource
 * objects from this package. Accessors only read or write single fields; nothing here computes or
 * checks values.
 */
package com.selrivio.b2b.data.models.editbooking.response.workstation;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class WorkstationBooking extends BaseResponse{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("recurrentId")
    @Expose
    private String recurrentId;
    /**
     * Long, not long: a missing or null key leaves the value null, so unboxing it for arithmetic
     * throws NullPointerException.
     */
    @SerializedName("startDate")
    @Expose
    private Long startDate;
    @SerializedName("endDate")
    @Expose
    private Long endDate;
    /**
     * Stored as received; nothing ties duration to endDate minus startDate, so setting one does
     * not update the others.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("accessControl")
    @Expose
    private AccessControl accessControl;
    @SerializedName("creator")
    @Expose
    private Creator creator;
    /**
     * Organizer binds different nested model classes than Creator, so the two cannot be assigned
     * to each other.
     */
    @SerializedName("organizer")
    @Expose
    private Organizer organizer;
    @SerializedName("resource")
    @Expose
    private Resource resource;
    @SerializedName("resourceType")
    @Expose
    private String resourceType;
    /**
     * Primitive boolean, unlike the Long fields: a missing key leaves the default false, so an
     * absent value cannot be told apart from an explicit false.
     */
    @SerializedName("allDayBooking")
    @Expose
    private boolean allDayBooking;

    /**
     * No args constructor for use in serialization
     *
     */
    public WorkstationBooking() {
    }

    public AccessControl getAccessControl() {
        return accessControl;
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

    public String getRecurrentId() {
        return recurrentId;
    }

    public Resource getResource() {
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

    /**
     * Named isAllDayBooking rather than get, following the bean convention for a primitive
     * boolean.
     */
    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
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

    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setResource(Resource resource) {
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
     * Sets every field declared here from its arguments in the listed order; super() runs
     * BaseResponse's no-argument constructor first.
     */
    public WorkstationBooking(String id, String recurrentId, Long startDate, Long endDate, Long duration, String status, AccessControl accessControl, Creator creator, Organizer organizer, Resource resource, String resourceType, boolean allDayBooking) {
        super();
        this.id = id;
        this.recurrentId = recurrentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControl = accessControl;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.resourceType = resourceType;
        this.allDayBooking = allDayBooking;
    }

}
