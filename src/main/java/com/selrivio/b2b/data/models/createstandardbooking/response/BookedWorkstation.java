package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class BookedWorkstation {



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
    @c_2("recurrentId")
    private String recurrentId;



    @a_2
    @c_2("status")
    private String status;



    @a_2
    @c_2("accessControl")
    private AccessControl accessControl;



    @a_2
    @c_2("message")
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

    @a_2
    @c_2("duration")
    private long duration;
}
