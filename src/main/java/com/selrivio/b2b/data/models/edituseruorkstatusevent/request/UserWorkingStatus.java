/*
 * Wraps a list of NewUserWorkingStatusException entries in one object; the list starts null rather
 * than empty, and the setter keeps the caller's own list reference, so later changes to that list
 * show through the getter.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.request;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class UserWorkingStatus {

    @a_2
    @c_2("newUserWorkingStatusExceptions")
    private List<NewUserWorkingStatusException> newUserWorkingStatusExceptions = null;

    public void setNewUserWorkingStatusExceptions(List<NewUserWorkingStatusException> newUserWorkingStatusExceptions) {
        this.newUserWorkingStatusExceptions = newUserWorkingStatusExceptions;
    }

    public List<NewUserWorkingStatusException> getNewUserWorkingStatusExceptions() {
        return newUserWorkingStatusExceptions;
    }
}
