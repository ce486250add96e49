/*
 * One working status event that the backend updated, in the same shape as a created one.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.response;

import androidx.annotation.Keep;

@Keep
public class UpdatedList extends CreatedList {
}
