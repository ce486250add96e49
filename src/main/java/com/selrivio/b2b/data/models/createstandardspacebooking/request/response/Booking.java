/*
 * Response model for one booking. It groups scalar fields such as id, status, dates and duration
 * with nested AccessControl, Creator, Organizer and Resource objects and an Attendee list. It is
 * filled field by field through setters or by whatever reads the c_2 keys, and it has no logic of
 * its own. All numbers and flags are wrapper types, so any of them may be null, and callers must
 * check before unboxing a Long or Boolean value.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import com.selrivio.b2b.data.models.localmodels.Attendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Booking {

    @SerializedName("accessControl")
    @Expose
    private AccessControl accessControl;

    /**
     * May be null as well as true or false. Treat null as its own case rather than unboxing it.
     */
    @SerializedName("allDayBooking")
    @Expose
    private Boolean allDayBooking;

    /**
     * Attendee is not imported, so it resolves to a type in this same package.
     */
    @SerializedName("attendees")
    @Expose
    private List<Attendee> attendees;

    /**
     * This type is fully qualified because the plain name Body would resolve to this package's own
     * Body class. Changing it to Body would switch types and break callers of getBody and setBody.
     */
    @SerializedName("body")
    @Expose
    private com.selrivio.b2b.data.models.getuserbookings.response.Body body;

    @SerializedName("buildingAccessStatus")
    @Expose
    private String buildingAccessStatus;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("createdDate")
    @Expose
    private Long createdDate;

    @SerializedName("creator")
    @Expose
    private Creator creator;

    /**
     * Stored as received. Nothing here derives it from startDate and endDate or checks that it
     * agrees with them.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;

    @SerializedName("endDate")
    @Expose
    private Long endDate;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("importance")
    @Expose
    private String importance;

    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;

    @SerializedName("lastModifiedDate")
    @Expose
    private Long lastModifiedDate;

    @SerializedName("organizer")
    @Expose
    private Organizer organizer;

    @SerializedName("recurrentId")
    @Expose
    private String recurrentId;

    /**
     * Resource holds building, floor, group and subcategory objects, so a chain like
     * getResource().getFloor() needs a null check at each step.
     */
    @SerializedName("resource")
    @Expose
    private Resource resource;

    @SerializedName("resourceType")
    @Expose
    private String resourceType;

    @SerializedName("startDate")
    @Expose
    private Long startDate;

    /**
     * A plain string; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("subject")
    @Expose
    private String subject;

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public Boolean getAllDayBooking() {
        return allDayBooking;
    }

    /**
     * Returns the stored list itself, so edits made through it change this booking.
     */
    public List<Attendee> getAttendees() {
        return attendees;
    }

    /**
     * Returns the other package's Body type, matching the field.
     */
    public com.selrivio.b2b.data.models.getuserbookings.response.Body getBody() {
        return body;
    }

    public String getBuildingAccessStatus() {
        return buildingAccessStatus;
    }

    public String getCreatedBy() {
        return createdBy;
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

    public String getImportance() {
        return importance;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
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

    public String getSubject() {
        return subject;
    }

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setAllDayBooking(Boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setAttendees(List<Attendee> attendees) {
        this.attendees = attendees;
    }

    public void setBody(com.selrivio.b2b.data.models.getuserbookings.response.Body body) {
        this.body = body;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        this.buildingAccessStatus = buildingAccessStatus;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
