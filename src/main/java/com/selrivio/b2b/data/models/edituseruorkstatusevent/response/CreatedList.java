/*
 * Describes a single entry, used as the element type of createdList in CreatedAndModifiedEvents,
 * with a string id, type, series master id, start and end dates kept as strings, and a
 * WorkingStatus. Every field is independent and set one at a time through its setter.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.response;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.WorkingStatus;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreatedList {
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Kept as its own string beside id; the class stores it unchanged and never compares it with
     * id or derives one from the other.
     */
    @Expose
    @SerializedName("seriesMasterId")
    private String seriesMasterId;
    /**
     * No import is present, so this WorkingStatus resolves from this class's own package and is
     * not necessarily the same type as the one NewUserWorkingStatusException uses in the request
     * package.
     */
    @Expose
    @SerializedName("workingStatus")
    private WorkingStatus workingStatus;

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getSeriesMasterId() {
        return seriesMasterId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getType() {
        return type;
    }

    public WorkingStatus getWorkingStatus() {
        return workingStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeriesMasterId(String seriesMasterId) {
        this.seriesMasterId = seriesMasterId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkingStatus(WorkingStatus workingStatus) {
        this.workingStatus = workingStatus;
    }
}
