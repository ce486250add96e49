package com.selrivio.b2b.data.models.editbooking.request.space;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class SpaceBooking {

    @JsonFieldName("startDate")
    @ExposeField
    private Long startDate;

    @JsonFieldName("endDate")
    @ExposeField
    private Long endDate;

    @JsonFieldName("importance")
    @ExposeField
    private String importance;

    @JsonFieldName("subject")
    @ExposeField
    private String subject;

    @JsonFieldName("body")
    @ExposeField
    private Body body;

    @JsonFieldName("internalAttendees")
    @ExposeField
    private List<InternalAttendee> internalAttendees = null;

    @JsonFieldName("externalAttendees")
    @ExposeField
    private List<ExternalAttendee> externalAttendees = null;

    @JsonFieldName("sipAddress")
    @ExposeField
    private String sipAddress;

    @JsonFieldName("resourceId")
    @ExposeField
    private String resourceId;

    public SpaceBooking() {
    }

    public SpaceBooking(Long startDate, Long endDate, String importance, String subject, Body body, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees, String sipAddress, String resourceId) {
        super();
        this.startDate = startDate;
        this.endDate = endDate;
        this.importance = importance;
        this.subject = subject;
        this.body = body;
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
        this.sipAddress = sipAddress;
        this.resourceId = resourceId;
    }

    @JsonFieldName("addOnlineMeeting")
    @ExposeField
    private boolean addOnlineMeeting;

    public boolean isAddOnlineMeeting() {
        return addOnlineMeeting;
    }

    public void setAddOnlineMeeting(boolean addOnlineMeeting) {
        this.addOnlineMeeting = addOnlineMeeting;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @JsonFieldName("reservables")
    @ExposeField
    private List<Reservable> reservables = null;

    public List<Reservable> getReservables() {
        return reservables;
    }

    public void setReservables(List<Reservable> reservables) {
        this.reservables = reservables;
    }

}
