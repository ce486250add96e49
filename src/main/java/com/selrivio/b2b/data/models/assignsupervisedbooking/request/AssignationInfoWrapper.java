package com.selrivio.b2b.data.models.assignsupervisedbooking.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AssignationInfoWrapper {

    @JsonFieldName("assignationInfoList")
    @ExposeField
    private List<AssignationInfo> assignationInfoList = null;
    @JsonFieldName("supervisedBookingId")
    @ExposeField
    private String supervisedBookingId;

    public AssignationInfoWrapper(String supervisedBookingId,List<AssignationInfo> assignationInfoList) {
        this.supervisedBookingId = supervisedBookingId;
        this.assignationInfoList = assignationInfoList;
    }

    public List<AssignationInfo> getAssignationInfoList() {
        return assignationInfoList;
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public void setAssignationInfoList(List<AssignationInfo> assignationInfoList) {
        this.assignationInfoList = assignationInfoList;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }

    public AssignationInfoWrapper() {
    }
}
