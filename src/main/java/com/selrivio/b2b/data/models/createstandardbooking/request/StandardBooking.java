/*
 * Request model sent to create a booking: a resource, a start and end time, and optional subject,
 * body, importance, attendee lists, all-day and online-meeting flags and a SIP address. Callers
 * build it with either constructor and may adjust fields through setters before Gson serializes it
 * under the keys shown. The Resource and ExternalAttendee types come from the user-bookings
 * response package, so objects read from a bookings reply can be placed straight into a new
 * request.
 */
package com.selrivio.b2b.data.models.createstandardbooking.request;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class StandardBooking {



    /**
     * Stays null unless a caller sets it; with Gson's default settings a null field is left out of
     * the JSON, so no attendee key is sent.
     */
    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees = null;



    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees = null;



    @Expose
    @SerializedName("resource")
    private Resource resource;



    /**
     * Neither constructor checks that endDate comes after startDate; both are taken as given.
     */
    @Expose
    @SerializedName("startDate")
    private long startDate;



    @Expose
    @SerializedName("endDate")
    private long endDate;



    @Expose
    @SerializedName("importance")
    private String importance;



    @Expose
    @SerializedName("subject")
    private String subject;



    @Expose
    @SerializedName("body")
    private Body body;



    /**
     * Primitive flags default to false and, unlike null references, are written by Gson even when
     * never set.
     */
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;



    @Expose
    @SerializedName("createOnlineMeeting")
    private boolean createOnlineMeeting;



    @Expose
    @SerializedName("sipAddress")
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

    /**
     * Minimal booking: only the resource and times are set and the attendee lists are set to null
     * explicitly. Importance, subject, body and sipAddress stay null, and both flags stay false.
     */
    public StandardBooking(Resource resource, long startDate, long endDate){
        this.internalAttendees = null;
        this.externalAttendees = null;
        this.resource = resource;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Full booking: every field is assigned as passed. The two lists are stored by reference, so
     * later changes the caller makes to those lists show up in this request.
     */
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
