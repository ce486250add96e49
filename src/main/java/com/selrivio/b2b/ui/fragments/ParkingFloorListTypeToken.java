/*
 * Subclasses Gson's TypeToken to keep the generic type List<Floor>, letting a JSON array be read
 * as a typed list.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkingFloorListTypeToken extends TypeToken<List<Floor>> {
    final ParkingBookingFragment this$0;

    public ParkingFloorListTypeToken(ParkingBookingFragment fragment) {
        this.this$0 = fragment;
    }
}
