/*
 * Carries List<Floor> as a runtime type for Gson; it is identical in type to the other Floor list
 * tokens.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeToken4 extends TypeToken<List<Floor>> {
    final BookingFragment fragment;

    public FloorListTypeToken4(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
