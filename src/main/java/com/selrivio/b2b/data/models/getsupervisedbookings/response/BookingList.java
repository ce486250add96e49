/*
 * Describes one booking in the supervised-bookings response: its start and end, an all-day flag, a
 * resource type, a building access status and the list of assignations tying it to users and
 * resources. Every member reads or writes one field with no logic.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingList {


    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;

    @Expose
    @SerializedName("assignationInfoList")
    private List<AssignationInfoList> assignationInfoList = null;

    @Expose
    @SerializedName("buildingAccessStatus")
    private String buildingAccessStatus;

    @Expose
    @SerializedName("endDate")
    private long endDate;

    @Expose
    @SerializedName("resourceType")
    private String resourceType;

    @Expose
    @SerializedName("startDate")
    private long startDate;


    public List<AssignationInfoList> getAssignationInfoList() {
        return assignationInfoList;
    }

    public String getBuildingAccessStatus() {
        return buildingAccessStatus;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getResourceType() {
        return resourceType;
    }

    public long getStartDate() {
        return startDate;
    }

    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setAssignationInfoList(List<AssignationInfoList> assignationInfoList) {
        this.assignationInfoList = assignationInfoList;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        this.buildingAccessStatus = buildingAccessStatus;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }



}
