/*
 * Describes one booking returned by a check-in call. Gson maps the JSON keys to fields and fills
 * the nested objects into AccessControl, Body and Resource from this package, and into Creator and
 * Organizer from other model packages. The getters and setters only read or overwrite the decoded
 * values, and nothing is validated or derived here. @Keep preserves the field names that Gson
 * relies on.
 */
package com.selrivio.b2b.data.models.checkinbooking.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckinBooking {

    @Expose
    @SerializedName(value = "id")
    private String id;
    /**
     * startDate, endDate and duration are primitive longs, so a key missing from the JSON leaves
     * them at 0 rather than null. That 0 cannot be told apart from a real zero value.
     */
    @Expose
    @SerializedName(value = "startDate")
    private long startDate;
    @Expose
    @SerializedName(value = "endDate")
    private long endDate;
    /**
     * duration is stored as sent and is never computed from the two dates here. If the server
     * sends them that way, it can disagree with endDate minus startDate.
     */
    @Expose
    @SerializedName(value = "duration")
    private long duration;
    @Expose
    @SerializedName(value = "status")
    private String status;
    /**
     * Nested objects stay null when their key is absent or null in the JSON, so getAccessControl,
     * getBody, getResource and the other object getters can return null.
     */
    @Expose
    @SerializedName(value = "accessControl")
    private AccessControl accessControl;
    @Expose
    @SerializedName(value = "creator")
    private Creator creator;
    @Expose
    @SerializedName(value = "organizer")
    private Organizer organizer;
    @Expose
    @SerializedName(value = "resource")
    private Resource resource;
    @Expose
    @SerializedName(value = "subject")
    private String subject;
    @Expose
    @SerializedName(value = "body")
    private Body body;
    @Expose
    @SerializedName(value = "importance")
    private String importance;
    @Expose
    @SerializedName(value = "resourceType")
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

    /**
     * Assigns every field as given, with no checks. Gson can use the no-argument constructor below
     * when decoding, which leaves unset fields at their defaults.
     */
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
