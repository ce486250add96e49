package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class Booking {
    @c_2("accessControlType")
    @a_2
    private String accessControlType;
    @c_2("attendeesCanInvite")
    @a_2
    private Boolean attendeesCanInvite;
    @c_2("attendeesCanModify")
    @a_2
    private Boolean attendeesCanModify;
    @c_2("attendeesCanSeeOtherAttendees")
    @a_2
    private Boolean attendeesCanSeeOtherAttendees;
    @c_2("body")
    @a_2
    private Body body;
    @c_2("creator")
    @a_2
    private Creator creator;
    @c_2("duration")
    @a_2
    private long duration;
    @c_2("endDate")
    @a_2
    private long endDate;
    @c_2("findSlotId")
    @a_2
    private String findSlotId;
    @c_2("id")
    @a_2
    private String id;
    @c_2("importance")
    @a_2
    private String importance;
    @c_2("organizer")
    @a_2
    private Organizer organizer;
    @c_2("resource")
    @a_2
    private Resource resource;
    @c_2("resourceType")
    @a_2
    private String resourceType;
    @c_2("selfInvite")
    @a_2
    private Boolean selfInvite;
    @c_2("startDate")
    @a_2
    private long startDate;
    @c_2("status")
    @a_2
    private String status;
    @c_2("subject")
    @a_2
    private String subject;
    @c_2("supervisedBooking")
    @a_2
    private SupervisedBooking supervisedBooking;
    @c_2("internalAttendees")
    @a_2
    private List<InternalAttendee> internalAttendees = null;
    @c_2("externalAttendees")
    @a_2
    private List<ExternalAttendee> externalAttendees = null;

    public String getAccessControlType() {
        return accessControlType;
    }

    public Boolean getAttendeesCanInvite() {
        return attendeesCanInvite;
    }

    public Boolean getAttendeesCanModify() {
        return attendeesCanModify;
    }

    public Boolean getAttendeesCanSeeOtherAttendees() {
        return attendeesCanSeeOtherAttendees;
    }

    public Body getBody() {
        return body;
    }

    public Creator getCreator() {
        return creator;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public String getFindSlotId() {
        return findSlotId;
    }

    public String getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public Resource getResource() {
        return resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Boolean getSelfInvite() {
        return selfInvite;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public SupervisedBooking getSupervisedBooking() {
        return supervisedBooking;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAttendeesCanInvite(Boolean attendeesCanInvite) {
        this.attendeesCanInvite = attendeesCanInvite;
    }

    public void setAttendeesCanModify(Boolean attendeesCanModify) {
        this.attendeesCanModify = attendeesCanModify;
    }

    public void setAttendeesCanSeeOtherAttendees(Boolean attendeesCanSeeOtherAttendees) {
        this.attendeesCanSeeOtherAttendees = attendeesCanSeeOtherAttendees;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setFindSlotId(String findSlotId) {
        this.findSlotId = findSlotId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSelfInvite(Boolean selfInvite) {
        this.selfInvite = selfInvite;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSupervisedBooking(SupervisedBooking supervisedBooking) {
        this.supervisedBooking = supervisedBooking;
    }
}
