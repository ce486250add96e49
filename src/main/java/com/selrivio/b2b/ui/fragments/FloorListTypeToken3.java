/*
 * Supplies Gson with the generic type List<Floor> for BookingFragment, so JSON becomes a typed
 * list of Floor objects.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeToken3 extends TypeToken<List<Floor>> {
    final BookingFragment fragment;

    public FloorListTypeToken3(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
