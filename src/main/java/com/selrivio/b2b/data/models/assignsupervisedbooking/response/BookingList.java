package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class BookingList {

    @JsonFieldName("assignationInfoList")
    @ExposeField
    private List<AssignationInfoList> assignationInfoList;
    @JsonFieldName("endDate")
    @ExposeField
    private long endDate;

    @JsonFieldName("startDate")
    @ExposeField
    private long startDate;

    public BookingList() {
        assignationInfoList = null;
    }

    public List<AssignationInfoList> getAssignationInfoList() {
        return assignationInfoList;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setAssignationInfoList(List<AssignationInfoList> assignationInfoList) {
        this.assignationInfoList = assignationInfoList;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
