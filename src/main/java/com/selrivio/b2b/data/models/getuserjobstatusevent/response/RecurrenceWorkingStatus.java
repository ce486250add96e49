/*
 * The working status of a recurring event: id, description and colour, as a WorkingStatus.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

@Keep
public class RecurrenceWorkingStatus extends WorkingStatus {
}
