/*
 * Gson response model for one time range within a supervised booking and the assignments made for
 * it.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingList {

    @SerializedName("assignationInfoList")
    @Expose
    private List<AssignationInfoList> assignationInfoList;
    /**
     * Primitive long, so a missing or null "endDate" leaves 0, never null; the same holds for
     * startDate.
     */
    @SerializedName("endDate")
    @Expose
    private long endDate;

    @SerializedName("startDate")
    @Expose
    private long startDate;

    /**
     * Gson uses this constructor; assignationInfoList is null until the JSON supplies
     * "assignationInfoList".
     */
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
