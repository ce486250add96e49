/*
 * Server reply to a one-click booking: the created booking's id, status, message, time span and
 * duration, plus the booked resource, its creator and organizer, and access-control details. Gson
 * builds it from JSON; Creator, Organizer, Resource and AccessControl come from this package, so
 * the Resource here is the detailed response version, not the request one. Field names mirror the
 * request where they overlap (startDate, endDate, allDayBooking), but the types differ: the
 * request uses long, the response boxed Integer.
 */
package com.selrivio.b2b.data.models.oneclickbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class OneClickBookingResponse {

    @Expose
    @SerializedName("accessControl")
    private AccessControl accessControl;

    /**
     * Primitive, so a missing key reads as false, unlike the boxed fields below, which stay null.
     */
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;

    @Expose
    @SerializedName("creator")
    private Creator creator;

    /**
     * duration, startDate and endDate are boxed Integers: a missing or null JSON value leaves
     * null, and unboxing that into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;

    @Expose
    @SerializedName("endDate")
    private Integer endDate;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * message and status are plain strings; this class fixes no set of allowed values for them.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("organizer")
    private Organizer organizer;

    /**
     * recurrentId is kept apart from id; it is only a string and is null when the JSON omits it.
     */
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;

    @Expose
    @SerializedName("resource")
    private Resource resource;

    @Expose
    @SerializedName("startDate")
    private Integer startDate;

    @Expose
    @SerializedName("status")
    private String status;

    public OneClickBookingResponse() {
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public Creator getCreator() {
        return creator;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getEndDate() {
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

    public Integer getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public void setAccessControl(final AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setAllDayBooking(final boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setCreator(final Creator creator) {
        this.creator = creator;
    }

    public void setDuration(final Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(final Integer endDate) {
        this.endDate = endDate;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setOrganizer(final Organizer organizer) {
        this.organizer = organizer;
    }

    public void setRecurrentId(final String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setResource(final Resource resource) {
        this.resource = resource;
    }

    public void setStartDate(final Integer startDate) {
        this.startDate = startDate;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

}
