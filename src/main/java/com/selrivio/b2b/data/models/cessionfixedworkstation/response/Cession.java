/*
 * Response model for one workstation cession, read from JSON through the @JsonKey names. It holds
 * identifiers for the cession, its recurrence, the user and the workstation, plus start and end
 * dates kept as raw strings and an all-day flag. Setters store values as given, with no parsing or
 * validation.
 */
package com.selrivio.b2b.data.models.cessionfixedworkstation.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Cession {

    /**
     * Boxed Boolean, so it is null rather than false when the key is absent, and unboxing it
     * directly would throw.
     */
    @Expose
    @SerializedName("allDay")
    private Boolean allDay;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Kept unparsed; nothing here checks its format or that it comes before endDate.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("workstationId")
    private String workstationId;

    public Boolean getAllDay() {
        return allDay;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getRecurrentId() {
        return recurrentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkstationId() {
        return workstationId;
    }

    public void setAllDay(Boolean allDay) {
        this.allDay = allDay;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkstationId(String workstationId) {
        this.workstationId = workstationId;
    }
}
