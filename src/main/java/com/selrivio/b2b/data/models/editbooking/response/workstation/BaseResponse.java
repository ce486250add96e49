/*
 * The common base of the booking models that an edit or a dining booking answers with.
 */
package com.selrivio.b2b.data.models.editbooking.response.workstation;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {
}
