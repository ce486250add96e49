/*
 * Reply of editVehicle.
 */
package com.selrivio.b2b.data.models.editvehicle.response;

import androidx.annotation.Keep;

/**
 * Empty, so parsing keeps nothing from the reply body.
 */
@Keep
public class EditVehicleResponse {
}
