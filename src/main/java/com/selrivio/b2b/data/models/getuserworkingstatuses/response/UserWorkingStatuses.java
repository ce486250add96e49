/*
 * Wraps the JSON "userWorkingStatuses" array for Gson, which fills the list field directly. The
 * field stays null when the key is absent, so callers of the getter must check for null.
 */
package com.selrivio.b2b.data.models.getuserworkingstatuses.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserWorkingStatuses {

    @Expose
    @SerializedName("userWorkingStatuses")
    private List<UserWorkingStatus> userWorkingStatuses = null;

    public List<UserWorkingStatus> getUserWorkingStatuses() {
        return userWorkingStatuses;
    }

    public void setUserWorkingStatuses(List<UserWorkingStatus> userWorkingStatuses) {
        this.userWorkingStatuses = userWorkingStatuses;
    }

}
