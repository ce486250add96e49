/*
 * Opens an AvailableMapFragment for the fragment's current booking, serialized with Gson as a
 * one-element list under the type from InfoBookingMapBookingListTypeToken; the second argument is
 * true only when the booking is non-null and its isOrganicer returns true.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OpenMapClickListener extends BaseClickListener {

    public final InfoBookingFragment fragment;

    public OpenMapClickListener(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void performAction(View v) {
        Gson gson = new Gson();
        Type listType = new InfoBookingMapBookingListTypeToken(this).getType();
        // A null booking is still added, so the serialized list then holds a single null.
        ArrayList selectedBookingList = new ArrayList<>();
        selectedBookingList.add(fragment.booking);
        String selectedBookingListJSON = gson.toJson(selectedBookingList, listType);

        if((fragment.booking != null) && (fragment.booking.isOrganicer())) {
            fragment.start(AvailableMapFragment.newInstance(selectedBookingListJSON, true));
        }else
            fragment.start(AvailableMapFragment.newInstance(selectedBookingListJSON, false));
    }
}
