/*
 * Subclasses Gson's TypeToken so the full generic type List<Floor> survives erasure and can be
 * handed to Gson for parsing.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeTokenA extends TypeToken<List<Floor>> {
    final EditLocationBookingFragment fragment;
    public FloorListTypeTokenA(EditLocationBookingFragment context) {
        this.fragment = context;
    }
}
