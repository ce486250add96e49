/*
 * On click, wraps the chosen resource in a new booking event, closes the dialog and opens the map
 * screen for that single event, expecting a result under request code 3016. The event is placed in
 * a one-element list, which is passed through Gson with the type taken from MapBookingEventListTypeToken.
 * The fragment, dialog and resource are fixed at construction.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.booking.BookingEvent;
import app.booking.ResourceInfo;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class BookingResourceClickListener extends BaseClickListener {

    public final BookingFragment fragment;
    public final DialogHolder dialog;
    public final ResourceInfo resource;

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public void performAction(View view) {
        DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
        BookingFragment bookingFragment = this.fragment;
        bookingFragment.getClass();
        BookingEvent bookingEvent = new UserIsOrganizer();
        // Only the floor id is copied into the new Floor; no other floor data from the resource is
        // carried over.
        Floor floor = new Floor();
        ResourceInfo resource = this.resource;
        floor.setId(resource.getFloor().getId());
        // Copies the id, name, poster code, map coordinates, approachability and visibility from
        // the resource. The remaining slots are filled with an empty string and two nulls.
        bookingEvent.setResource(new Resource_(resource.getId(), resource.getName(), resource.getPosterCode(), "", resource.getMapCoordinates(), resource.getApproachable(), floor, null, null, resource.getVisible()));
        // The dialog is closed before the map screen is started.
        this.dialog.dismiss();
        Gson gson = new Gson();
        Type type = new MapBookingEventListTypeToken(bookingFragment).getType();
        ArrayList arrayList = new ArrayList();
        arrayList.add(bookingEvent);
        // Request code 3016 identifies this result when the map screen returns, and Boolean.FALSE
        // is the second argument to newInstance.
        bookingFragment.startForResult(AvailableMapFragment.newInstance(gson.toJson(arrayList, type), Boolean.FALSE), 3016);
    }

    public BookingResourceClickListener(BookingFragment bookingFragment, DialogHolder dialogHolder, ResourceInfo resourceInfo) {
        this.fragment = bookingFragment;
        this.dialog = dialogHolder;
        this.resource = resourceInfo;
    }
}
