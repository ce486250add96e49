/*
 * Response of createWorkstationCession. Its callers only check the call's status, so no field of
 * the body is read.
 */
package com.selrivio.b2b.application.cessionfixedresource.domain.models.response;

import androidx.annotation.Keep;

@Keep
public class CessionFixedWorkstationResponse {
}
