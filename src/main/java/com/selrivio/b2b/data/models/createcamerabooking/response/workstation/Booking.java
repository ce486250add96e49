/*
 * Booking returned by the server after a workstation booking is created. It carries the id, start
 * and end times, duration, status and access control, who created and who organizes the booking,
 * and the booked Resource with its type. Gson fills it from JSON through the no-argument
 * constructor, matching each field to its SerializedName key, while the full constructor and
 * setters let callers build one by hand. Creator and Organizer read the same JSON shape but use
 * different nested user types.
 */
package com.selrivio.b2b.data.models.createcamerabooking.response.workstation;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Booking {
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Primitive long, so a missing or null startDate in the JSON leaves 0 rather than null; the
     * same holds for endDate.
     */
    @Expose
    @SerializedName("startDate")
    private long startDate;
    @Expose
    @SerializedName("endDate")
    private long endDate;
    /**
     * Boxed Integer, so an absent key stays null, unlike the two timestamps; unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("accessControl")
    private AccessControl accessControl;
    @Expose
    @SerializedName("creator")
    private Creator creator;
    @Expose
    @SerializedName("organizer")
    private Organizer organizer;
    /**
     * This is the full response Resource of this package, not the request type that carries only
     * posterCode.
     */
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("resourceType")
    private String resourceType;

    public Booking() {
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

    public long getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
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

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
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

    public Booking(String id, long startDate, long endDate, Integer duration, String status, AccessControl accessControl, Creator creator, Organizer organizer, Resource resource, String resourceType) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControl = accessControl;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.resourceType = resourceType;
    }

}
