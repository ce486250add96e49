/*
 * Describes one booking: resource, creator and organizer objects, an id, plus status, access
 * control type and resource type as strings, and five timing values held as long. The long fields
 * default to 0 and the strings to null, so an absent time reads as zero rather than as missing.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Booking {
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("creator")
    private Creator creator;
    @Expose
    @SerializedName("organizer")
    private Organizer organizer;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("startDate")
    private long startDate;
    @Expose
    @SerializedName("endDate")
    private long endDate;
    /**
     * Stored separately from startDate and endDate; nothing in this class derives it from them or
     * checks that it equals endDate minus startDate.
     */
    @Expose
    @SerializedName("duration")
    private long duration;
    @Expose
    @SerializedName("accessControlType")
    private String accessControlType = null;
    @Expose
    @SerializedName("resourceType")
    private String resourceType = null;
    /**
     * Like expirationDatetime, a long that defaults to 0 and is never compared with startDate or
     * endDate here.
     */
    @Expose
    @SerializedName("preCheckinDatetime")
    private long preCheckinDatetime;
    @Expose
    @SerializedName("status")
    private String status = null;
    @Expose
    @SerializedName("expirationDatetime")
    private long expirationDatetime;

    public String getAccessControlType() {
        return accessControlType;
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

    public long getExpirationDatetime() {
        return expirationDatetime;
    }

    public String getId() {
        return id;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public long getPreCheckinDatetime() {
        return preCheckinDatetime;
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

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    /**
     * Unboxes the Integer argument and widens it into the long field, so a null argument throws
     * NullPointerException and only int-range values can be passed, even though the getter returns
     * a long.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Same as setDuration: the Integer is unboxed, so null throws, and values beyond the int range
     * cannot be given through this setter.
     */
    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Unlike setDuration and the Integer date setters, this one takes a primitive long, so the whole long
     * range is accepted and null cannot be passed.
     */
    public void setExpirationDatetime(long expirationDatetime) {
        this.expirationDatetime = expirationDatetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setPreCheckinDatetime(long preCheckinDatetime) {
        this.preCheckinDatetime = preCheckinDatetime;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Unboxes an Integer just as setEndDate does; a null argument throws NullPointerException.
     */
    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
