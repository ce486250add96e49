/*
 * Response model for a booked workstation: id, times, duration, recurrentId, status, message and
 * the nested resource, organizer, creator and access control from this package. Gson fills it
 * through the JSON keys on each field, and the setters let it be built by hand. Unlike BookedSpace
 * it carries no attendees, body or online-meeting data.
 */
package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookedWorkstation {



    @Expose
    @SerializedName("id")
    private String id;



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



    /**
     * Kept as an opaque string; nothing here relates it to other bookings.
     */
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;



    @Expose
    @SerializedName("status")
    private String status;



    @Expose
    @SerializedName("accessControl")
    private AccessControl accessControl;



    /**
     * A message string carried on the booking itself; null when the reply omits it.
     */
    @Expose
    @SerializedName("message")
    private String message;



    public AccessControl getAccessControl() {
        return accessControl;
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

    public String getMessage() {
        return message;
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

    public long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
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

    public void setMessage(String message) {
        this.message = message;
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

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared after the accessors yet mapped like the other fields, since Gson finds fields by
     * reflection regardless of their place. It is set independently of startDate and endDate, and
     * defaults to 0 when absent.
     */
    @Expose
    @SerializedName("duration")
    private long duration;
}
