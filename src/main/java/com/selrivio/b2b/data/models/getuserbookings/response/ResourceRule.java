/*
 * Holds one resource's booking rules as Gson reads them from the JSON keys named in each
 * @SerializedName, with plain getters and setters and no checks between fields. Two getters, for
 * advance check-in and expiration margin, turn a missing value into 0. The other wrapper-typed
 * getters hand back null when the key was absent. The two primitive long fields can never be null
 * and stay 0 when the JSON omits them. Fields typed Object take whatever shape Gson gives the JSON
 * value, such as a map, list, string or Double.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResourceRule {

    /**
     * Typed Object, so no fixed JSON shape is assumed; a missing key or JSON null leaves it null.
     */
    @Expose
    @SerializedName("createdBy")
    private Object createdBy;

    /**
     * Kept as the raw string sent, not parsed here.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("lastModifiedBy")
    private Object lastModifiedBy;

    @Expose
    @SerializedName("lastModifiedDate")
    private Object lastModifiedDate;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Start and end times are stored as raw strings; any parsing or comparison is left to callers.
     */
    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("endTime")
    private String endTime;

    /**
     * Null when the key is missing; unlike advanceCheckIn, its getter does not default to 0, so
     * callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("maximumDuration")
    private Integer maximumDuration;

    @Expose
    @SerializedName("maximumAdvance")
    private Integer maximumAdvance;

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    @Expose
    @SerializedName("advanceCheckIn")
    private Integer advanceCheckIn;

    @Expose
    @SerializedName("expirationMargin")
    private Integer expirationMargin;

    /**
     * Boolean wrapper, null when absent, so unboxing it directly, for example in an if, throws
     * NullPointerException unless it is checked first.
     */
    @Expose
    @SerializedName("requiresApproval")
    private Boolean requiresApproval;

    @Expose
    @SerializedName("maxSpaceBooking")
    private Object maxSpaceBooking;

    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    @Expose
    @SerializedName("allDayBookings")
    private Boolean allDayBookings;

    /**
     * Primitive, so a missing key or JSON null leaves the default 0 rather than null, because Gson
     * skips null values for primitive fields.
     */
    @Expose
    @SerializedName("maximumCessionRecovery")
    private long maximumCessionRecovery;


    /**
     * Not a parameter of the all-arguments constructor, so objects built that way keep 0 here.
     */
    @Expose
    @SerializedName("allDayBookingsCheckInMS")
    private long allDayBookingsCheckInMS;

    /**
     * No-argument constructor that Gson can use to create the object before it fills the fields.
     */
    public ResourceRule() {
    }

    public String getAccessControlType() {
        return accessControlType;
    }

    public Integer getAdvanceCheckIn() {
        // Example: if the response has no advanceCheckIn, this returns 0 instead of null, so
        // callers can unbox the result without a check.
        return advanceCheckIn == null ? 0 : advanceCheckIn;
    }

    public Boolean getAllDayBookings() {
        return allDayBookings;
    }

    public long getAllDayBookingsCheckInMS() {
        return allDayBookingsCheckInMS;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getExpirationMargin() {
        // Same null-to-0 default: a stored 15 comes back as 15, and a missing value comes back as
        // 0.
        return expirationMargin == null ? 0 : expirationMargin;
    }

    public String getId() {
        return id;
    }

    public Object getLastModifiedBy() {
        return lastModifiedBy;
    }

    public Object getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Object getMaxSpaceBooking() {
        return maxSpaceBooking;
    }

    public Integer getMaximumAdvance() {
        return maximumAdvance;
    }

    public long getMaximumCessionRecovery() {
        return maximumCessionRecovery;
    }

    public Integer getMaximumDuration() {
        return maximumDuration;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Boolean getRequiresApproval() {
        return requiresApproval;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    /**
     * Null is accepted and stored, and getAdvanceCheckIn then reports 0.
     */
    public void setAdvanceCheckIn(Integer advanceCheckIn) {
        this.advanceCheckIn = advanceCheckIn;
    }

    public void setAllDayBookings(Boolean allDayBookings) {
        this.allDayBookings = allDayBookings;
    }

    public void setAllDayBookingsCheckInMS(long allDayBookingsCheckInMS) {
        this.allDayBookingsCheckInMS = allDayBookingsCheckInMS;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpirationMargin(Integer expirationMargin) {
        this.expirationMargin = expirationMargin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(Object lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setMaxSpaceBooking(Object maxSpaceBooking) {
        this.maxSpaceBooking = maxSpaceBooking;
    }

    public void setMaximumAdvance(Integer maximumAdvance) {
        this.maximumAdvance = maximumAdvance;
    }

    public void setMaximumCessionRecovery(long maximumCessionRecovery) {
        this.maximumCessionRecovery = maximumCessionRecovery;
    }

    public void setMaximumDuration(Integer maximumDuration) {
        this.maximumDuration = maximumDuration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setRequiresApproval(Boolean requiresApproval) {
        this.requiresApproval = requiresApproval;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets 17 fields. allDayBookings stays null and allDayBookingsCheckInMS stays 0, because
     * neither is a parameter; a null advanceCheckIn or expirationMargin passed here still reads
     * back as 0.
     */
    public ResourceRule(Object createdBy, String createdDate, Object lastModifiedBy, Object lastModifiedDate, String id, String name, String startTime, String endTime, Integer maximumDuration, Integer maximumAdvance, String accessControlType, Integer advanceCheckIn, Integer expirationMargin, Boolean requiresApproval, Object maxSpaceBooking, String organizationId, long maximumCessionRecovery) {
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModifiedDate = lastModifiedDate;
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maximumDuration = maximumDuration;
        this.maximumAdvance = maximumAdvance;
        this.accessControlType = accessControlType;
        this.advanceCheckIn = advanceCheckIn;
        this.expirationMargin = expirationMargin;
        this.requiresApproval = requiresApproval;
        this.maxSpaceBooking = maxSpaceBooking;
        this.organizationId = organizationId;
        this.maximumCessionRecovery = maximumCessionRecovery;
    }
}
