package com.selrivio.b2b.data.models.createdataparking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class ListResponseDataParking extends UserIsOrganizer {


    @Override
    public Integer getDuration() {
        return duration.intValue();
    }

    @ExposeField
    @JsonFieldName("accessControlType")
    private String accessControlType;

    @ExposeField
    @JsonFieldName("creator")
    private com.selrivio.b2b.data.models.getuserbookings.response.Creator creator;
    @ExposeField
    @JsonFieldName("duration")
    private Long duration;
    @ExposeField
    @JsonFieldName("endDate")
    private Long endDate;
    @ExposeField
    @JsonFieldName("id")
    private String id;
    @ExposeField
    @JsonFieldName("organizer")
    private com.selrivio.b2b.data.models.getuserbookings.response.Organizer organizer;
    @ExposeField
    @JsonFieldName("recurrentId")
    private String recurrentId;
    @ExposeField
    @JsonFieldName("resource")
    private Resource_ resource;
    @ExposeField
    @JsonFieldName("resourceType")
    private String resourceType;
    @ExposeField
    @JsonFieldName("startDate")
    private Long startDate;
    @ExposeField
    @JsonFieldName("status")
    private String status;

    @Override
    public String getAccessControlType() {
        return this.accessControlType;
    }

    @Override
    public com.selrivio.b2b.data.models.getuserbookings.response.Creator getCreator() {
        return this.creator;
    }

    @Override
    public long getEndDate() {
        return this.endDate;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public com.selrivio.b2b.data.models.getuserbookings.response.Organizer getOrganizer() {
        return this.organizer;
    }

    @Override
    public String getRecurrentId() {
        return this.recurrentId;
    }

    @Override
    public Resource_ getResource() {
        return this.resource;
    }

    @Override
    public String getResourceType() {
        return this.resourceType;
    }

    @Override
    public long getStartDate() {
        return this.startDate;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void setAccessControlType(String param) {
        this.accessControlType = param;
    }

    @Override
    public void setCreator(com.selrivio.b2b.data.models.getuserbookings.response.Creator param) {
        this.creator = param;
    }

    public void setDuration(Long param) {
        this.duration = param;
    }

    public void setEndDate(Long param) {
        this.endDate = param;
    }

    @Override
    public void setId(String param) {
        this.id = param;
    }

    @Override
    public void setOrganizer(com.selrivio.b2b.data.models.getuserbookings.response.Organizer param) {
        this.organizer = param;
    }

    @Override
    public void setRecurrentId(String param) {
        this.recurrentId = param;
    }

    @Override
    public void setResource(Resource_ param) {
        this.resource = param;
    }

    @Override
    public void setResourceType(String param) {
        this.resourceType = param;
    }

    public void setStartDate(Long param) {
        this.startDate = param;
    }

    @Override
    public void setStatus(String param) {
        this.status = param;
    }
}
