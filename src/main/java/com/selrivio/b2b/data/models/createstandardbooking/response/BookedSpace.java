/*
 * Response model for a booked space as the server returns it: times, duration, subject, body,
 * importance, status, online-meeting details and the nested resource, organizer, creator and
 * access control. Gson fills it by reflection from the JSON keys on each field, and the setters
 * let the same object be built or changed by hand. Attendees reuse the request-side
 * InternalAttendee, while external attendees and the body reuse the user-bookings response types,
 * so Body here is not the request Body class.
 */
package com.selrivio.b2b.data.models.createstandardbooking.response;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.Body;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookedSpace {



    /**
     * Elements are the same InternalAttendee class used in create requests, so a reply's attendees
     * can be read through its id, bookingId and status getters.
     */
    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees = null;



    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees = null;



    /**
     * Imported from the user-bookings response package; setBody takes that type too, so a request
     * Body cannot be passed in.
     */
    @Expose
    @SerializedName("body")
    private Body body;



    /**
     * The three online-meeting fields are plain strings left null when the reply omits them;
     * nothing here checks that they arrive together.
     */
    @Expose
    @SerializedName("onlineMeetingProvider")
    private String onlineMeetingProvider;



    @Expose
    @SerializedName("onlineMeetingUrl")
    private String onlineMeetingUrl;



    @Expose
    @SerializedName("onlineMeetingId")
    private String onlineMeetingId;



    @Expose
    @SerializedName("sipAddress")
    private String sipAddress;



    /**
     * resourceType is a separate string from the nested resource, and the two are not
     * cross-checked.
     */
    @Expose
    @SerializedName("resourceType")
    private String resourceType;



    /**
     * Duration is read as its own value, not computed from startDate and endDate, so nothing keeps
     * the three consistent; a missing key leaves each of them at 0.
     */
    @Expose
    @SerializedName("duration")
    private long duration;



    @Expose
    @SerializedName("id")
    private String id;



    /**
     * Resource, Organizer, Creator and AccessControl here are the classes from this response
     * package, not the request-side Resource.
     */
    @Expose
    @SerializedName("resource")
    private Resource resource;



    @Expose
    @SerializedName("organizer")
    private Organizer organizer;



    @Expose
    @SerializedName("creator")
    private Creator creator;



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



    /**
     * Free-form status string; no set of values is enforced here.
     */
    @Expose
    @SerializedName("status")
    private String status;



    @Expose
    @SerializedName("accessControl")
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
