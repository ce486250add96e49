package com.selrivio.b2b.data.models.editbooking.response.space;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.editbooking.response.workstation.BaseResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class SpaceBooking extends BaseResponse {

    public SpaceBooking() {
    }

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

    @JsonFieldName("id")
    @ExposeField
    private String id;

    @JsonFieldName("startDate")
    @ExposeField
    private Long startDate;

    @JsonFieldName("endDate")
    @ExposeField
    private Long endDate;

    @JsonFieldName("duration")
    @ExposeField
    private Long duration;

    @JsonFieldName("status")
    @ExposeField
    private String status;

    @JsonFieldName("accessControl")
    @ExposeField
    private AccessControl accessControl;

    @JsonFieldName("creator")
    @ExposeField
    private Creator creator;

    @JsonFieldName("organizer")
    @ExposeField
    private Organizer organizer;

    @JsonFieldName("resource")
    @ExposeField
    private Resource_ resource;

    @JsonFieldName("resourceType")
    @ExposeField
    private String resourceType;

    @JsonFieldName("internalAttendees")
    @ExposeField
    private List<InternalAttendee> internalAttendees = null;

    @JsonFieldName("externalAttendees")
    @ExposeField
    private List<ExternalAttendee> externalAttendees = null;

    @JsonFieldName("body")
    @ExposeField
    private Body body;

    @JsonFieldName("subject")
    @ExposeField
    private String subject;

    @JsonFieldName("sipAddress")
    @ExposeField
    private String sipAddress;

    @JsonFieldName("onlineMeetingId")
    @ExposeField
    private String onlineMeetingId;

    @JsonFieldName("onlineMeetingProvider")
    @ExposeField
    private String onlineMeetingProvider;

    @JsonFieldName("onlineMeetingUrl")
    @ExposeField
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
