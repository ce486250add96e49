/*
 * Immutable holder for one working-status entry: a type code, message, detail text and its
 * UserWorkingStatusException, all set once in the constructor.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;

public final class WorkingStatusEntry2 {
    public final int eventType;
    public final String message;
    public final String details;
    public final UserWorkingStatusException workingStatusException;

    public WorkingStatusEntry2(int i, String label, String message, String detailMessage, UserWorkingStatusException exception) {
        this.eventType = i;
        this.message = message;
        this.details = detailMessage;
        this.workingStatusException = exception;
    }
}
