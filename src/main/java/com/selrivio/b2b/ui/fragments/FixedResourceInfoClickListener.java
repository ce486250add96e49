/*
 * On click, wraps the fragment's fixed resource in a one-entry booking list and opens
 * AvailableMapFragment with it. A UserIsOrganizer gets a Resource_ copied from the resource's id,
 * name, poster code, map coordinates, approachable and visible flags, with an empty fourth
 * argument and two null arguments. Its floor is a new Floor carrying only the resource's floor id.
 * The list is serialized with Gson and passed with Boolean.FALSE.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.gson.Gson;

import app.booking.BookingEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FixedResourceInfoClickListener extends BaseClickListener {
    public final InfoFixedResourceFragment fragment;

    public FixedResourceInfoClickListener(InfoFixedResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View view) {
        BookingEvent booking = new UserIsOrganizer();
        // Only the id is copied into the new Floor; its other fields keep their defaults.
        Floor floor = new Floor();
        InfoFixedResourceFragment fragment = this.fragment;
        floor.setId(fragment.resource.getFloor().getId());
        booking.setResource(new Resource_(fragment.resource.getId(), fragment.resource.getName(),
                fragment.resource.getPosterCode(), "", fragment.resource.getMapCoordinates(),
                fragment.resource.getApproachable(), floor, null, null, fragment.resource.getVisible()));
        Gson gson = new Gson();
        // The explicit Type from InfoFixedResourceFragment$9$1 tells Gson which element type to
        // use when serializing the raw list.
        Type type = new BookingEventListTypeToken(this).getType();
        ArrayList list = new ArrayList<>();
        list.add(booking);
        fragment.start(AvailableMapFragment.newInstance(gson.toJson(list, type), Boolean.FALSE));
    }
}
