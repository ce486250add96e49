/*
 * Gson request body that groups AssignationInfo entries under one supervised booking id, written
 * as "supervisedBookingId" and "assignationInfoList".
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignationInfoWrapper {

    @SerializedName("assignationInfoList")
    @Expose
    private List<AssignationInfo> assignationInfoList = null;
    @SerializedName("supervisedBookingId")
    @Expose
    private String supervisedBookingId;

    /**
     * Takes the booking id first and the list second, the reverse of the field order. The list is
     * stored by reference, so later changes to it appear when the object is serialized.
     */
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

    /**
     * Leaves both fields null; Gson uses this constructor to create instances when deserializing.
     */
    public AssignationInfoWrapper() {
    }
}
