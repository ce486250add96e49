/*
 * Models one dining booking exchanged as JSON through Gson: times, duration, status and type
 * strings, and nested access-control, creator, organizer, resource and dining-area shift objects.
 * It extends BaseResponse, so inherited members travel alongside these fields. Each value is set
 * either by Gson through the empty constructor or by the twelve-argument constructor, then read
 * and replaced through accessors that do no validation.
 */
package com.selrivio.b2b.data.models.createdinnerbooking.request;

import com.selrivio.b2b.data.models.editbooking.response.workstation.BaseResponse;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DinnerBooking extends BaseResponse
{
    @Expose
    @SerializedName("dinningAreaRuleShift")
    private DinningAreaRuleShift dinningAreaRuleShift;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Start, end and duration are boxed Long, so a missing or null JSON value stays null, and
     * unboxing it into a long throws NullPointerException.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;
    @Expose
    @SerializedName("endDate")
    private Long endDate;
    @Expose
    @SerializedName("duration")
    private Long duration;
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
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    /**
     * Primitive boolean: an absent key leaves it false, and unlike the boxed fields above it can
     * never be null.
     */
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;

    /**
     * Leaves every reference field null and allDayBooking false until Gson or the setters fill
     * them.
     */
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

    /**
     * Gson ignores accessors and binds the field itself through its serialized name, so renaming
     * this method does not affect the JSON.
     */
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

    /**
     * Sets every field except dinningAreaRuleShift, which stays null unless
     * setDinningAreaRuleShift is called afterwards. The three Long parameters sit side by side, so
     * swapping startDate, endDate or duration still compiles.
     */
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
