/*
 * The working status that applies on days with no event: id, description and colour, as a WorkingStatus.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;

@Keep
public class DefaultWorkingStatus extends WorkingStatus {
}
