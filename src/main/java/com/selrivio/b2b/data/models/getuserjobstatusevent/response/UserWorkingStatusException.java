/*
 * Gson model for each element of the userWorkingStatusExceptions list: a span given by start and
 * end date strings, a type string, a working status, and a seriesMasterId reference. Values are
 * stored exactly as read, and nothing here checks that endDate comes after startDate.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserWorkingStatusException {

    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("seriesMasterId")
    private String seriesMasterId;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("type")
    private String type;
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
