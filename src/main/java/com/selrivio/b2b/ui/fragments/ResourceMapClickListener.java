/*
 * Opens the availability map focused on the resource shown in an InfoResourceFragment. The click
 * copies the resource into a UserIsOrganizer and serializes a one-element list of it to JSON with
 * Gson. That string is passed to AvailableMapFragment.newInstance, and the fragment then starts
 * the map.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ResourceMapClickListener extends BaseClickListener {

    public final InfoResourceFragment fragment;

    public ResourceMapClickListener(InfoResourceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {
        UserIsOrganizer userIsOrganizer = new UserIsOrganizer();
        // Only the floor id is carried over; every other Floor field stays at its default.
        Floor floor = new Floor();
        floor.setId(fragment.resource.getFloor().getId());
        // The argument order must match the Resource_ constructor: the fourth value is an empty
        // string and the eighth and ninth are null, so those fields are blank or absent in the
        // map's input.
        Resource_ resource_ = new Resource_(fragment.resource.getId(), fragment.resource.getName(), fragment.resource.getPosterCode(), "", fragment.resource.getMapCoordinates(), fragment.resource.getApproachable(), floor, null, null, fragment.resource.getVisible());
        userIsOrganizer.setResource(resource_);
        Gson gson = new Gson();
        // The anonymous TypeToken captures the generic list type, so Gson writes each element as a
        // UserIsOrganizer.
        Type type = new TypeToken<List<UserIsOrganizer>>() {
        }.getType();
        List<UserIsOrganizer> tripList = new ArrayList<>();
        tripList.add(userIsOrganizer);
        String json = gson.toJson(tripList, type);
        AvailableMapFragment dialog = AvailableMapFragment.newInstance(json, Boolean.FALSE);
        fragment.start(dialog);
    }
}
