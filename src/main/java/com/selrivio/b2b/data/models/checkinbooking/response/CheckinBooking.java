package com.selrivio.b2b.data.models.checkinbooking.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class CheckinBooking {

    @ExposeField
    @JsonFieldName(value = "id")
    private String id;
    @ExposeField
    @JsonFieldName(value = "startDate")
    private long startDate;
    @ExposeField
    @JsonFieldName(value = "endDate")
    private long endDate;
    @ExposeField
    @JsonFieldName(value = "duration")
    private long duration;
    @ExposeField
    @JsonFieldName(value = "status")
    private String status;
    @ExposeField
    @JsonFieldName(value = "accessControl")
    private AccessControl accessControl;
    @ExposeField
    @JsonFieldName(value = "creator")
    private Creator creator;
    @ExposeField
    @JsonFieldName(value = "organizer")
    private Organizer organizer;
    @ExposeField
    @JsonFieldName(value = "resource")
    private Resource resource;
    @ExposeField
    @JsonFieldName(value = "subject")
    private String subject;
    @ExposeField
    @JsonFieldName(value = "body")
    private Body body;
    @ExposeField
    @JsonFieldName(value = "importance")
    private String importance;
    @ExposeField
    @JsonFieldName(value = "resourceType")
    private String resourceType;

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

    public String getId() {
        return id;
    }

    public String getImportance() {
        return importance;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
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

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public CheckinBooking(String id, long startDate, long endDate, long duration, String status, AccessControl accessControl, Creator creator, Organizer organizer, Resource resource, String subject, Body body, String importance, String resourceType) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControl = accessControl;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.subject = subject;
        this.body = body;
        this.importance = importance;
        this.resourceType = resourceType;
    }

    public CheckinBooking() {
    }
}
