package com.selrivio.b2b.data.models.createstandardbooking.request;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class StandardBooking {



    @a_2
    @c_2("internalAttendees")
    private List<InternalAttendee> internalAttendees = null;



    @a_2
    @c_2("externalAttendees")
    private List<ExternalAttendee> externalAttendees = null;



    @a_2
    @c_2("resource")
    private Resource resource;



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
    @c_2("body")
    private Body body;



    @a_2
    @c_2("allDayBooking")
    private boolean allDayBooking;



    @a_2
    @c_2("createOnlineMeeting")
    private boolean createOnlineMeeting;



    @a_2
    @c_2("sipAddress")
    private String sipAddress;



    public Body getBody() {
        return body;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public Resource getResource() {
        return resource;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public boolean isCreateOnlineMeeting() {
        return createOnlineMeeting;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setCreateOnlineMeeting(boolean createOnlineMeeting) {
        this.createOnlineMeeting = createOnlineMeeting;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public StandardBooking(Resource resource, long startDate, long endDate){
        this.internalAttendees = null;
        this.externalAttendees = null;
        this.resource = resource;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public StandardBooking(Resource resource, long startDate, long endDate, String importance, String subject, Body body, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees, boolean allDayBooking, boolean createOnlineMeeting, String sipAddress){
        this.resource = resource;
        this.startDate = startDate;
        this.endDate = endDate;
        this.importance = importance;
        this.subject = subject;
        this.body = body;
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
        this.allDayBooking = allDayBooking;
        this.createOnlineMeeting = createOnlineMeeting;
        this.sipAddress = sipAddress;
    }

}
