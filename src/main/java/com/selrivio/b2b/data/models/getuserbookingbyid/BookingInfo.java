/*
 * Holds one booking as Gson reads it from JSON, each field bound to the key in its
 * @SerializedName, while @Keep stops code shrinking from renaming or dropping the class so those
 * bindings still hold in a release build. Besides the plain booking values it links to nested
 * models for the creator, organizer, resource, body, attendees, dining shift, supervised booking
 * and vehicle. Values arrive by deserialization, by the eighteen-argument constructor or later
 * through setters, and the getters hand back what is stored with no defaults or checks.
 */
package com.selrivio.b2b.data.models.getuserbookingbyid;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingInfo {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Boxed Long, so a missing key leaves it null; a caller that unboxes it, for example to
     * compare with a long, gets a NullPointerException. The same holds for endDate and
     * createdDate.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;
    @Expose
    @SerializedName("endDate")
    private Long endDate;
    /**
     * Boxed as well, and no code here keeps it consistent with startDate and endDate; each of the
     * three is stored as given.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("creator")
    private Creator creator;
    @Expose
    @SerializedName("resource")
    private Resource_ resource;
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees;
    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees;
    @Expose
    @SerializedName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("supervisedBooking")
    private SupervisedBooking supervisedBooking;
    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;
    @Expose
    @SerializedName("organizer")
    private Organizer organizer;
    @Expose
    @SerializedName("importance")
    private String importance;
    /**
     * Primitive, so a missing key leaves it false rather than null. The constructor has no
     * parameter for it, so it stays false until Gson or setAllDayBooking writes it.
     */
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;
    @Expose
    @SerializedName("buildingAccessStatus")
    private String buildingAccessStatus;
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    /**
     * The parameter order differs from the field order: accessControlType follows status, and
     * organizer follows creator. dinningAreaRuleShift, supervisedBooking, allDayBooking and
     * vehicle are not parameters and keep null or false until a setter fills them. Gson does not
     * run this constructor; with no no-argument constructor it allocates the object without one
     * and writes the fields directly.
     */
    public BookingInfo(String id, String recurrentId, Long startDate, Long endDate, Integer duration, String status, String accessControlType, Creator creator, Organizer organizer,
                       Resource_ resource, String buildingAccessStatus, Long createdDate, String subject, Body body, String importance, String resourceType, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees) {
        this.id = id;
        this.recurrentId = recurrentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControlType = accessControlType;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.buildingAccessStatus = buildingAccessStatus;
        this.createdDate = createdDate;
        this.subject = subject;
        this.body = body;
        this.importance = importance;
        this.resourceType = resourceType;
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
    }

    public String getAccessControlType() {
        return accessControlType;
    }

    public Body getBody() {
        return body;
    }

    public String getBuildingAccessStatus() {
        return this.buildingAccessStatus;
    }

    public Long getCreatedDate() {
        return this.createdDate;
    }

    public Creator getCreator() {
        return this.creator;
    }

    public DinningAreaRuleShift getDinningAreaRuleShift() {
        return dinningAreaRuleShift;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getEndDate() {
        return endDate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes attendees
     * changes this booking. It is null when the key was absent; getInternalAttendees behaves the
     * same way.
     */
    public List<ExternalAttendee> getExternalAttendees() {
        return this.externalAttendees;
    }

    public String getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return this.internalAttendees;
    }

    public Organizer getOrganizer() {
        return this.organizer;
    }

    public String getRecurrentId() {
        return recurrentId;
    }

    /**
     * The type is Resource_, not Resource; a Resource from the bookings list can be turned into
     * one with its convertResourceToResource_ method.
     */
    public Resource_ getResource() {
        return this.resource;
    }

    public String getResourceType() {
        return this.resourceType;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return this.subject;
    }

    public SupervisedBooking getSupervisedBooking() {
        return this.supervisedBooking;
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }

    public boolean isAllDayBooking() {
        return this.allDayBooking;
    }

    /**
     * Like every setter below, this only stores the value: nothing is validated, and no other
     * field is updated to match.
     */
    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        this.buildingAccessStatus = buildingAccessStatus;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDinningAreaRuleShift(DinningAreaRuleShift dinningAreaRuleShift) {
        this.dinningAreaRuleShift = dinningAreaRuleShift;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(Long endDate) {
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

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setResource(Resource_ resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartDate(Long startDate) {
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

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
