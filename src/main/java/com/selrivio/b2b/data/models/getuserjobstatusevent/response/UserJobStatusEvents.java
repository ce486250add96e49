/*
 * Top-level Gson model that pairs a user's working calendar with the list of working-status
 * exceptions; it only stores what Gson reads for these two keys.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserJobStatusEvents {

    @Expose
    @SerializedName("userWorkingCalendar")
    private UserWorkingCalendar userWorkingCalendar;
    @Expose
    @SerializedName("userWorkingStatusExceptions")
    private List<UserWorkingStatusException> userWorkingStatusExceptions = null;

    public UserWorkingCalendar getUserWorkingCalendar() {
        return userWorkingCalendar;
    }

    public List<UserWorkingStatusException> getUserWorkingStatusExceptions() {
        return userWorkingStatusExceptions;
    }

    public void setUserWorkingCalendar(UserWorkingCalendar userWorkingCalendar) {
        this.userWorkingCalendar = userWorkingCalendar;
    }

    public void setUserWorkingStatusExceptions(List<UserWorkingStatusException> userWorkingStatusExceptions) {
        this.userWorkingStatusExceptions = userWorkingStatusExceptions;
    }
}
