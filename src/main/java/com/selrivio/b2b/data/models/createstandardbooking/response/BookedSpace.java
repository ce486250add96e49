package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class BookedSpace {



    @a_2
    @c_2("internalAttendees")
    private List<InternalAttendee> internalAttendees = null;



    @a_2
    @c_2("externalAttendees")
    private List<ExternalAttendee> externalAttendees = null;



    @a_2
    @c_2("body")
    private Body body;



    @a_2
    @c_2("onlineMeetingProvider")
    private String onlineMeetingProvider;



    @a_2
    @c_2("onlineMeetingUrl")
    private String onlineMeetingUrl;



    @a_2
    @c_2("onlineMeetingId")
    private String onlineMeetingId;



    @a_2
    @c_2("sipAddress")
    private String sipAddress;



    @a_2
    @c_2("resourceType")
    private String resourceType;



    @a_2
    @c_2("duration")
    private long duration;



    @a_2
    @c_2("id")
    private String id;



    @a_2
    @c_2("resource")
    private Resource resource;



    @a_2
    @c_2("organizer")
    private Organizer organizer;



    @a_2
    @c_2("creator")
    private Creator creator;



    @a_2
    @c_2("startDate")
    private long startDate;



    @a_2
    @c_2("endDate")
    private long endDate;



    @a_2
    @c_2("importance")
    private String importance;



    @a_2
    @c_2("subject")
    private String subject;



    @a_2
    @c_2("status")
    private String status;



    @a_2
    @c_2("accessControl")
    private AccessControl accessControl;



    public AccessControl getAccessControl() {
        return accessControl;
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

    public String getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public String getOnlineMeetingId() {
        return onlineMeetingId;
    }

    public String getOnlineMeetingProvider() {
        return onlineMeetingProvider;
    }

    public String getOnlineMeetingUrl() {
        return onlineMeetingUrl;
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

    public String getSipAddress() {
        return sipAddress;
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

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public void setOnlineMeetingId(String onlineMeetingId) {
        this.onlineMeetingId = onlineMeetingId;
    }

    public void setOnlineMeetingProvider(String onlineMeetingProvider) {
        this.onlineMeetingProvider = onlineMeetingProvider;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        this.onlineMeetingUrl = onlineMeetingUrl;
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

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
