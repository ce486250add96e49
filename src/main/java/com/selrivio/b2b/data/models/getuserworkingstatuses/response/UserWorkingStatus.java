/*
 * One working status of the organization as the working-statuses reply and the user's profile
 * carry it: the same id, description, colour and blocking flag as the job-status events'
 * WorkingStatus, whose fields it takes. The add-status dialog's spinner (an ArrayAdapter) shows each by its description.
 */
package com.selrivio.b2b.data.models.getuserworkingstatuses.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.WorkingStatus;

@Keep
public class UserWorkingStatus extends WorkingStatus {
    @Override
    public String toString() {
        return getDescription();
    }
}
