/*
 * Another List<Floor> type capture for Gson; it has the same type argument as FloorListTypeToken
 * but is a separate class.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeToken2 extends TypeToken<List<Floor>> {
    final BookingDinnerFragment fragment;

    public FloorListTypeToken2(final BookingDinnerFragment fragment) {
        this.fragment = fragment;
    }
}
