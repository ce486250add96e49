/*
 * Reply of registerVehicle.
 */
package com.selrivio.b2b.data.models.registervehicle.response;

import androidx.annotation.Keep;

/**
 * Empty, so any reply body parses to an object that keeps nothing.
 */
@Keep
public class RegisterVehicleResponse {
}
