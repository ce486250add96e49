package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class ResourceRule {

    @a_2
    @c_2("createdBy")
    private Object createdBy;

    @a_2
    @c_2("createdDate")
    private String createdDate;

    @a_2
    @c_2("lastModifiedBy")
    private Object lastModifiedBy;

    @a_2
    @c_2("lastModifiedDate")
    private Object lastModifiedDate;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("startTime")
    private String startTime;

    @a_2
    @c_2("endTime")
    private String endTime;

    @a_2
    @c_2("maximumDuration")
    private Integer maximumDuration;

    @a_2
    @c_2("maximumAdvance")
    private Integer maximumAdvance;

    @a_2
    @c_2("accessControlType")
    private String accessControlType;

    @a_2
    @c_2("advanceCheckIn")
    private Integer advanceCheckIn;

    @a_2
    @c_2("expirationMargin")
    private Integer expirationMargin;

    @a_2
    @c_2("requiresApproval")
    private Boolean requiresApproval;

    @a_2
    @c_2("maxSpaceBooking")
    private Object maxSpaceBooking;

    @a_2
    @c_2("organizationId")
    private String organizationId;

    @a_2
    @c_2("allDayBookings")
    private Boolean allDayBookings;

    @a_2
    @c_2("maximumCessionRecovery")
    private long maximumCessionRecovery;


    @a_2
    @c_2("allDayBookingsCheckInMS")
    private long allDayBookingsCheckInMS;

    public ResourceRule() {
    }

    public String getAccessControlType() {
        return accessControlType;
    }

    public Integer getAdvanceCheckIn() {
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
