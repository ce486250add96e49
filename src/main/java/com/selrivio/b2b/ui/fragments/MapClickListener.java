/*
 * Opens the availability map for a resource picked in ParkingBookingFragment and expects a result
 * back. The resource is copied into a UserIsOrganizer and serialized as a one-element JSON list.
 * The hosting dialog is then dismissed, and the map is started with request code 3016 so the
 * fragment can recognise the result when it returns.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.booking.ResourceInfo;

public final class MapClickListener extends BaseClickListener {

    public final ParkingBookingFragment fragment;
    public final DialogHolder dialog;
    public final ResourceInfo resource;

    public MapClickListener(ParkingBookingFragment fragment, DialogHolder dialog, ResourceInfo resource) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
        this.resource = resource;
    }

    @Override
    public final void performAction(View v) {
        UserIsOrganizer userBookings = new UserIsOrganizer();
        Floor floor = new Floor();
        // Only the floor id is copied into a new Floor; its other fields keep their defaults.
        floor.setId(resource.getFloor().getId());
        // The argument order must match the Resource_ constructor: the fourth value is blank and
        // the eighth and ninth are null.
        Resource_ resource_ = new Resource_(resource.getId(), resource.getName(), resource.getPosterCode(), "", resource.getMapCoordinates(), resource.getApproachable(), floor, null, null, resource.getVisible());
        userBookings.setResource(resource_);
        String json;
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserIsOrganizer>>() {
        }.getType();
        List<UserIsOrganizer> tripList = new ArrayList<>();
        tripList.add(userBookings);
        // The explicit list type makes Gson write each element as a UserIsOrganizer; this JSON
        // string is the only resource data the map receives.
        json = gson.toJson(tripList, type);
        // The dialog is dismissed before the map is pushed, so it does not stay on top of the new
        // screen.
        dialog.dismiss();
        AvailableMapFragment availableMapFragment = AvailableMapFragment.newInstance(json, Boolean.FALSE);
        // 3016 is the request code the fragment matches when the map returns its result.
        fragment.startForResult(availableMapFragment, 3016);
    }
}
