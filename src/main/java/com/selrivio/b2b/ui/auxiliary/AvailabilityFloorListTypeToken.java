/*
 * A Gson type token that keeps List<Floor> available at runtime, because a subclass retains its
 * generic argument, so a list of floors can be deserialized; it also stores the given controller.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailabilityFloorListTypeToken extends TypeToken<List<Floor>> {
    final ParkingBookingController controller;

    public AvailabilityFloorListTypeToken(ParkingBookingController parkingBookingController) {
        super();
        this.controller = parkingBookingController;
    }
}
