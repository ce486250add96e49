/*
 * Models the space booking returned after an edit: id, start, end and duration, status, access
 * control, creator and organizer, the booked resource and its type, two attendee lists, body and
 * subject, a SIP address and online-meeting details. It extends the BaseResponse from the
 * workstation response package, and Gson reads inherited fields along with the ones declared here.
 * Nested values come from several packages: AccessControl, Creator and Organizer from this one,
 * Resource_ and Body from the user-bookings response models, and InternalAttendee from the
 * standard-booking request models. Every field is a boxed or reference type, so any key the server
 * omits stays null after Gson builds the object through the no-arg constructor.
 */
package com.selrivio.b2b.data.models.editbooking.response.space;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.editbooking.response.workstation.BaseResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SpaceBooking extends BaseResponse {

    public SpaceBooking() {
    }

    /**
     * Sets sixteen fields in order but not body or subject, which stay null unless set later;
     * super() runs BaseResponse's no-arg constructor first.
     */
    public SpaceBooking(String id, Long startDate, Long endDate, Long duration, String status, AccessControl accessControl, Creator creator, Organizer organizer, Resource_ resource, String resourceType, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees, String sipAddress, String onlineMeetingId, String onlineMeetingProvider, String onlineMeetingUrl) {
        super();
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
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
        this.sipAddress = sipAddress;
        this.onlineMeetingId = onlineMeetingId;
        this.onlineMeetingProvider = onlineMeetingProvider;
        this.onlineMeetingUrl = onlineMeetingUrl;
    }

    /**
     * These field declarations come after the constructor, but Java runs field initializers before
     * the constructor body. The explicit null list initializers therefore cannot overwrite the
     * constructor's arguments.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("startDate")
    @Expose
    private Long startDate;

    @SerializedName("endDate")
    @Expose
    private Long endDate;

    /**
     * Stored as received, not computed: nothing here keeps duration equal to endDate minus
     * startDate, so code that relies on one should not assume the other agrees.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("accessControl")
    @Expose
    private AccessControl accessControl;

    @SerializedName("creator")
    @Expose
    private Creator creator;

    @SerializedName("organizer")
    @Expose
    private Organizer organizer;

    /**
     * Typed as Resource_, not the Resource class in this package, so the JSON under the resource
     * key is read with Resource_'s fields.
     */
    @SerializedName("resource")
    @Expose
    private Resource_ resource;

    @SerializedName("resourceType")
    @Expose
    private String resourceType;

    /**
     * Internal attendees use the InternalAttendee class from the standard-booking request models,
     * while external ones use the user-bookings response class. Both lists start null and stay
     * null when their key is absent.
     */
    @SerializedName("internalAttendees")
    @Expose
    private List<InternalAttendee> internalAttendees = null;

    @SerializedName("externalAttendees")
    @Expose
    private List<ExternalAttendee> externalAttendees = null;

    /**
     * Uses the Body from the user-bookings response models, a different class from the Body sent
     * in the edit request, so the two are not assignable to each other.
     */
    @SerializedName("body")
    @Expose
    private Body body;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("sipAddress")
    @Expose
    private String sipAddress;

    /**
     * The three online-meeting strings are independent fields; a response may carry any of them as
     * null, and nothing here ties the provider and URL to the id.
     */
    @SerializedName("onlineMeetingId")
    @Expose
    private String onlineMeetingId;

    @SerializedName("onlineMeetingProvider")
    @Expose
    private String onlineMeetingProvider;

    @SerializedName("onlineMeetingUrl")
    @Expose
    private String onlineMeetingUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public Creator getCreator() {
        return creator;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public Resource_ getResource() {
        return resource;
    }

    public void setResource(Resource_ resource) {
        this.resource = resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public String getOnlineMeetingId() {
        return onlineMeetingId;
    }

    public void setOnlineMeetingId(String onlineMeetingId) {
        this.onlineMeetingId = onlineMeetingId;
    }

    public String getOnlineMeetingProvider() {
        return onlineMeetingProvider;
    }

    public void setOnlineMeetingProvider(String onlineMeetingProvider) {
        this.onlineMeetingProvider = onlineMeetingProvider;
    }

    public String getOnlineMeetingUrl() {
        return onlineMeetingUrl;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        this.onlineMeetingUrl = onlineMeetingUrl;
    }

}
