/*
 * Starts cancelling a cession shown on InfoFixedResourceFragment. Both paths show the loading
 * view, read the stored AUTHTOKEN and send a bearer-authorised call through the fragment's logger
 * service. A CessionParking goes to the parking-cession endpoint with CessionRequestCallback(4).
 * Any other slot goes to the resource-cession endpoint with CalendarDateListener(3).
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;

import app.booking.BookingSlot;

public final class CancelResourceClickListener implements View.OnClickListener {

    public final InfoFixedResourceFragment fragment;
    public final BookingSlot cession;

    public CancelResourceClickListener(InfoFixedResourceFragment fragment, BookingSlot cession) {
        this.fragment = fragment;
        this.cession = cession;
    }

    @Override
    public final void onClick(View v) {
        if (cession instanceof CessionParking) {
            fragment.showLoadingView(true, false);
            // The header is "Bearer " followed by the token. The stored token must be present,
            // because getToken is called on it directly.
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            fragment.logger.deleteAllParkingCessions("Bearer " + authToken.getToken(), "ANDROID/3.11.7")
                    .enqueue(new ApiResponseCallback(fragment, 4));
        } else {
            fragment.showLoadingView(true, false);
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            fragment.logger.deleteAllWorkstationCessions("Bearer " + authToken.getToken(), "ANDROID/3.11.7")
                    .enqueue(new BookingResponseCallback(fragment, 3));
        }
    }
}
