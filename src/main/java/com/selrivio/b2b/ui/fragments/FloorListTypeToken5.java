/*
 * Gives Gson the List<Floor> type for deserializing floors, and holds the BookingFragment it was
 * created with.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeToken5 extends TypeToken<List<Floor>> {
    final BookingFragment fragment;

    public FloorListTypeToken5(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
