package com.selrivio.b2b.data.models.createdinnerbooking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class DinnerBooking extends BaseResponse
{
    @ExposeField
    @JsonFieldName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    @ExposeField
    @JsonFieldName("id")
    private String id;
    @ExposeField
    @JsonFieldName("recurrentId")
    private String recurrentId;
    @ExposeField
    @JsonFieldName("startDate")
    private Long startDate;
    @ExposeField
    @JsonFieldName("endDate")
    private Long endDate;
    @ExposeField
    @JsonFieldName("duration")
    private Long duration;
    @ExposeField
    @JsonFieldName("status")
    private String status;
    @ExposeField
    @JsonFieldName("accessControl")
    private AccessControl accessControl;
    @ExposeField
    @JsonFieldName("creator")
    private Creator creator;
    @ExposeField
    @JsonFieldName("organizer")
    private Organizer organizer;
    @ExposeField
    @JsonFieldName("resource")
    private Resource resource;
    @ExposeField
    @JsonFieldName("resourceType")
    private String resourceType;
    @ExposeField
    @JsonFieldName("allDayBooking")
    private boolean allDayBooking;

    public DinnerBooking()
    {
    }

    public AccessControl getAccessControl()
    {
        return accessControl;
    }

    public Creator getCreator()
    {
        return creator;
    }

    public DinningAreaRuleShift getDinningAreaRuleShift()
    {
        return dinningAreaRuleShift;
    }

    public Long getDuration()
    {
        return duration;
    }

    public Long getEndDate()
    {
        return endDate;
    }

    public String getId()
    {
        return id;
    }

    public Organizer getOrganizer()
    {
        return organizer;
    }

    public String getRecurrentId()
    {
        return recurrentId;
    }

    public Resource getResource()
    {
        return resource;
    }

    public String getResourceType()
    {
        return resourceType;
    }

    public Long getStartDate()
    {
        return startDate;
    }

    public String getStatus()
    {
        return status;
    }

    public boolean isAllDayBooking()
    {
        return allDayBooking;
    }

    public void setAccessControl(AccessControl accessControl)
    {
        this.accessControl = accessControl;
    }

    public void setAllDayBooking(boolean allDayBooking)
    {
        this.allDayBooking = allDayBooking;
    }

    public void setCreator(Creator creator)
    {
        this.creator = creator;
    }

    public void setDinningAreaRuleShift(DinningAreaRuleShift dinningAreaRuleShift)
    {
        this.dinningAreaRuleShift = dinningAreaRuleShift;
    }

    public void setDuration(Long duration)
    {
        this.duration = duration;
    }

    public void setEndDate(Long endDate)
    {
        this.endDate = endDate;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setOrganizer(Organizer organizer)
    {
        this.organizer = organizer;
    }

    public void setRecurrentId(String recurrentId)
    {
        this.recurrentId = recurrentId;
    }

    public void setResource(Resource resource)
    {
        this.resource = resource;
    }

    public void setResourceType(String resourceType)
    {
        this.resourceType = resourceType;
    }

    public void setStartDate(Long startDate)
    {
        this.startDate = startDate;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public DinnerBooking(String id, String recurrentId, Long startDate, Long endDate, Long duration, String status, AccessControl accessControl, Creator creator, Organizer organizer, Resource resource, String resourceType, boolean allDayBooking) {
        this.id = id;
        this.recurrentId = recurrentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControl = accessControl;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.resourceType = resourceType;
        this.allDayBooking = allDayBooking;
    }
}
