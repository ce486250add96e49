/*
 * Holds one recurrence entry of a user's working calendar as Gson reads it from JSON. Each field
 * is filled by reflection from the key named in its @SerializedName, and the getters and setters
 * only read and write those fields, with no checks or conversion. A key missing from the JSON
 * leaves its field null.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Recurrence {

    @Expose
    @SerializedName("calendarId")
    private String calendarId;
    @Expose
    @SerializedName("daysOfWeek")
    private String daysOfWeek;
    @Expose
    @SerializedName("frequency")
    private Integer frequency;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("priority")
    private Integer priority;
    @Expose
    @SerializedName("recurrenceWorkingStatus")
    private RecurrenceWorkingStatus recurrenceWorkingStatus;
    /**
     * startDate is kept as the raw JSON string; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;

    public String getCalendarId() {
        return calendarId;
    }

    public String getDaysOfWeek() {
        return daysOfWeek;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public Integer getPriority() {
        return priority;
    }

    public RecurrenceWorkingStatus getRecurrenceWorkingStatus() {
        return recurrenceWorkingStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setDaysOfWeek(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRecurrenceWorkingStatus(RecurrenceWorkingStatus recurrenceWorkingStatus) {
        this.recurrenceWorkingStatus = recurrenceWorkingStatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
