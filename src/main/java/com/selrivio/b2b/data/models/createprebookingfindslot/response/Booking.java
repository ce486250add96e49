/*
 * Represents one booking returned after a find-slot pre-booking is created, filled by Gson from
 * JSON. It nests the response-package Body, Creator, Organizer, Resource and SupervisedBooking
 * objects and reuses attendee types from the standard-booking and user-bookings packages. Flags
 * use Boolean wrappers, so a key missing from the JSON leaves them null, while the time fields are
 * primitive longs that default to 0. Getters return the stored references directly, so a caller
 * that edits a returned list changes this booking.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Booking {
    @SerializedName("accessControlType")
    @Expose
    private String accessControlType;
    /**
     * Wrapper type: null means the key was missing, so compare with Boolean.TRUE.equals rather
     * than unboxing, which throws NullPointerException on null.
     */
    @SerializedName("attendeesCanInvite")
    @Expose
    private Boolean attendeesCanInvite;
    @SerializedName("attendeesCanModify")
    @Expose
    private Boolean attendeesCanModify;
    @SerializedName("attendeesCanSeeOtherAttendees")
    @Expose
    private Boolean attendeesCanSeeOtherAttendees;
    /**
     * Resolves to the Body class in this response package, not the request one.
     */
    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("creator")
    @Expose
    private Creator creator;
    /**
     * Primitive long: an absent key reads as 0, which cannot be told apart from a real zero.
     */
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("endDate")
    @Expose
    private long endDate;
    /**
     * Holds the find-slot id sent by the server, or null when the key is absent.
     */
    @SerializedName("findSlotId")
    @Expose
    private String findSlotId;
    /**
     * The booking's own id, separate from findSlotId; both are plain strings taken from the JSON.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("importance")
    @Expose
    private String importance;
    @SerializedName("organizer")
    @Expose
    private Organizer organizer;
    @SerializedName("resource")
    @Expose
    private Resource resource;
    @SerializedName("resourceType")
    @Expose
    private String resourceType;
    /**
     * Like the other Boolean flags, null when the JSON omits the key.
     */
    @SerializedName("selfInvite")
    @Expose
    private Boolean selfInvite;
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * SupervisedBooking has no fields, so whatever the server puts under this key is reduced to an
     * empty object or null.
     */
    @SerializedName("supervisedBooking")
    @Expose
    private SupervisedBooking supervisedBooking;
    /**
     * Internal attendees use the request-side type from the standard-booking package even though
     * this is a response.
     */
    @SerializedName("internalAttendees")
    @Expose
    private List<InternalAttendee> internalAttendees = null;
    @SerializedName("externalAttendees")
    @Expose
    private List<ExternalAttendee> externalAttendees = null;

    public String getAccessControlType() {
        return accessControlType;
    }

    public Boolean getAttendeesCanInvite() {
        return attendeesCanInvite;
    }

    public Boolean getAttendeesCanModify() {
        return attendeesCanModify;
    }

    public Boolean getAttendeesCanSeeOtherAttendees() {
        return attendeesCanSeeOtherAttendees;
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

    /**
     * Null when the JSON had no externalAttendees key, and an empty list when the key held an
     * empty array.
     */
    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public String getFindSlotId() {
        return findSlotId;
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

    public Organizer getOrganizer() {
        return organizer;
    }

    public Resource getResource() {
        return resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Boolean getSelfInvite() {
        return selfInvite;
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

    public SupervisedBooking getSupervisedBooking() {
        return supervisedBooking;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAttendeesCanInvite(Boolean attendeesCanInvite) {
        this.attendeesCanInvite = attendeesCanInvite;
    }

    public void setAttendeesCanModify(Boolean attendeesCanModify) {
        this.attendeesCanModify = attendeesCanModify;
    }

    public void setAttendeesCanSeeOtherAttendees(Boolean attendeesCanSeeOtherAttendees) {
        this.attendeesCanSeeOtherAttendees = attendeesCanSeeOtherAttendees;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    /**
     * Stored as given; nothing here checks it against startDate or endDate.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setFindSlotId(String findSlotId) {
        this.findSlotId = findSlotId;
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

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSelfInvite(Boolean selfInvite) {
        this.selfInvite = selfInvite;
    }

    /**
     * Takes an Integer that is unboxed and widened to long, so the argument must not be null and
     * is limited to the int range, unlike the long accepted by setEndDate.
     */
    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSupervisedBooking(SupervisedBooking supervisedBooking) {
        this.supervisedBooking = supervisedBooking;
    }
}
