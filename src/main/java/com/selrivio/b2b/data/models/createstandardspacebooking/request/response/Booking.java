/*
 * Response model for one booking. It groups scalar fields such as id, status, dates and duration
 * with nested AccessControl, Creator, Organizer and Resource objects and an Attendee list. It is
 * filled field by field through setters or by whatever reads the c_2 keys, and it has no logic of
 * its own. All numbers and flags are wrapper types, so any of them may be null, and callers must
 * check before unboxing a Long or Boolean value.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class Booking {

    @c_2("accessControl")
    @a_2
    private AccessControl accessControl;

    /**
     * May be null as well as true or false. Treat null as its own case rather than unboxing it.
     */
    @c_2("allDayBooking")
    @a_2
    private Boolean allDayBooking;

    /**
     * Attendee is not imported, so it resolves to a type in this same package.
     */
    @c_2("attendees")
    @a_2
    private List<Attendee> attendees;

    /**
     * This type is fully qualified because the plain name Body would resolve to this package's own
     * Body class. Changing it to Body would switch types and break callers of getBody and setBody.
     */
    @c_2("body")
    @a_2
    private com.selrivio.b2b.data.models.getuserbookings.response.Body body;

    @c_2("buildingAccessStatus")
    @a_2
    private String buildingAccessStatus;

    @c_2("createdBy")
    @a_2
    private String createdBy;

    @c_2("createdDate")
    @a_2
    private Long createdDate;

    @c_2("creator")
    @a_2
    private Creator creator;

    /**
     * Stored as received. Nothing here derives it from startDate and endDate or checks that it
     * agrees with them.
     */
    @c_2("duration")
    @a_2
    private Long duration;

    @c_2("endDate")
    @a_2
    private Long endDate;

    @c_2("id")
    @a_2
    private String id;

    @c_2("importance")
    @a_2
    private String importance;

    @c_2("lastModifiedBy")
    @a_2
    private String lastModifiedBy;

    @c_2("lastModifiedDate")
    @a_2
    private Long lastModifiedDate;

    @c_2("organizer")
    @a_2
    private Organizer organizer;

    @c_2("recurrentId")
    @a_2
    private String recurrentId;

    /**
     * Resource holds building, floor, group and subcategory objects, so a chain like
     * getResource().getFloor() needs a null check at each step.
     */
    @c_2("resource")
    @a_2
    private Resource resource;

    @c_2("resourceType")
    @a_2
    private String resourceType;

    @c_2("startDate")
    @a_2
    private Long startDate;

    /**
     * A plain string; no set of allowed values is enforced here.
     */
    @c_2("status")
    @a_2
    private String status;

    @c_2("subject")
    @a_2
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
