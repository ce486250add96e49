/*
 * Gson model for a named working calendar: its default working status and its list of Recurrence
 * entries, each field filled from the JSON key in its @SerializedName.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserWorkingCalendar {

    @Expose
    @SerializedName("defaultWorkingStatus")
    private DefaultWorkingStatus defaultWorkingStatus;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("recurrences")
    private List<Recurrence> recurrences = null;

    public DefaultWorkingStatus getDefaultWorkingStatus() {
        return defaultWorkingStatus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Recurrence> getRecurrences() {
        return recurrences;
    }

    public void setDefaultWorkingStatus(DefaultWorkingStatus defaultWorkingStatus) {
        this.defaultWorkingStatus = defaultWorkingStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecurrences(List<Recurrence> recurrences) {
        this.recurrences = recurrences;
    }
}
