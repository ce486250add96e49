/*
 * Captures List<Floor> for Gson through a TypeToken subclass, like FloorListTypeTokenA, and keeps
 * the EditLocationBookingFragment passed to it.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloorListTypeTokenB extends TypeToken<List<Floor>> {
    final EditLocationBookingFragment fragment;
    public FloorListTypeTokenB(EditLocationBookingFragment context) {
        this.fragment = context;
    }
}
