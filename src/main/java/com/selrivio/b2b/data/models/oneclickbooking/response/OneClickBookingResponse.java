package com.selrivio.b2b.data.models.oneclickbooking.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class OneClickBookingResponse {

    @a_2
    @c_2("accessControl")
    private AccessControl accessControl;

    @a_2
    @c_2("allDayBooking")
    private boolean allDayBooking;

    @a_2
    @c_2("creator")
    private Creator creator;

    @a_2
    @c_2("duration")
    private Integer duration;

    @a_2
    @c_2("endDate")
    private Integer endDate;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("organizer")
    private Organizer organizer;

    @a_2
    @c_2("recurrentId")
    private String recurrentId;

    @a_2
    @c_2("resource")
    private Resource resource;

    @a_2
    @c_2("startDate")
    private Integer startDate;

    @a_2
    @c_2("status")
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
