/*
 * Captures the generic type List<Floor> so Gson can rebuild a typed list of Floor objects from
 * JSON text.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeToken extends TypeToken<List<Floor>> {
    final BookingDinnerFragment fragment;

    public FloorListTypeToken(final BookingDinnerFragment fragment) {
        this.fragment = fragment;
    }
}
