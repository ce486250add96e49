/*
 * Turns a resource tapped in a dialog into a one-item booking list, serialises it to JSON and
 * opens AvailableMapFragment for a result.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.google.gson.Gson;

import app.booking.BookingEvent;
import app.booking.ResourceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AvailableResourceClickListener extends BaseClickListener {
    public final AvailableFragmentParent parent;
    public final DialogHolder dialog;
    public final ResourceInfo resource;

    public AvailableResourceClickListener(AvailableFragmentParent parent, DialogHolder dialog, ResourceInfo resource) {
        this.parent = parent;
        this.dialog = dialog;
        this.resource = resource;
    }

    @Override
    public final void performAction(View v) {
        // A UserIsOrganizer instance serves as the BookingEvent that carries the resource; only
        // the resource is set on it.
        BookingEvent place = new UserIsOrganizer();
        // Only the floor id is copied, so the Floor handed to Resource_ carries nothing else.
        Floor floor = new Floor();
        floor.setId(this.resource.getFloor().getId());
        place.setResource(new Resource_(this.resource.getId(), this.resource.getName(), this.resource.getPosterCode(), "", this.resource.getMapCoordinates(), this.resource.getApproachable(), floor, null, null, this.resource.getVisible()));
        // The dialog is dismissed before the new fragment is started.
        this.dialog.dismiss();
        Gson gson = new Gson();
        // The type token gives Gson the list's element type, so the JSON can be read back as that
        // list.
        Type type = new AvailableResourcePlaceListTypeToken(this.parent).getType();
        ArrayList placeList = new ArrayList();
        placeList.add(place);
        // The map fragment is opened with request code 3016, which the parent's result handling
        // has to match.
        this.parent.startForResult(AvailableMapFragment.newInstance(gson.toJson(placeList, type), false), 3016);
    }
}
