/*
 * Wraps a list of NewUserWorkingStatusException entries in one object; the list starts null rather
 * than empty, and the setter keeps the caller's own list reference, so later changes to that list
 * show through the getter.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserWorkingStatus {

    @Expose
    @SerializedName("newUserWorkingStatusExceptions")
    private List<NewUserWorkingStatusException> newUserWorkingStatusExceptions = null;

    public void setNewUserWorkingStatusExceptions(List<NewUserWorkingStatusException> newUserWorkingStatusExceptions) {
        this.newUserWorkingStatusExceptions = newUserWorkingStatusExceptions;
    }

    public List<NewUserWorkingStatusException> getNewUserWorkingStatusExceptions() {
        return newUserWorkingStatusExceptions;
    }
}
