/*
 * Runs one of two click actions chosen by the type value given at construction. Type 0 shows a
 * booking's attendees through FindSlotAdapter2. Any other type checks in a supervised booking. The
 * check-in sends the stored auth token, the resource organization id and the device's Wi-Fi BSSID,
 * shows loading first, and hands the reply to ResponseCallback with code 3.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.ResponseCallback;

import app.booking.BookingEvent;
import logging.ErrorLogger;

public final class SupervisedBookingClickListener extends BaseClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public SupervisedBookingClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void performAction(View view) {
        switch(type) {
            case 0:
                // For type 0, the owner must be a FindSlotAdapter2 and the payload a BookingEvent;
                // the third argument is passed as null.
                FindSlotAdapter2 mapBookingFragment = (FindSlotAdapter2) this.owner;
                BookingEvent localEvent = (BookingEvent) this.payload;

                FindSlotAdapter2.showAttendees(mapBookingFragment, localEvent, null);
                break;

            default:
                InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) this.owner;
                String resourceOrganizationId = (String) this.payload;

                // The token must already be stored under AUTHTOKEN. The Wi-Fi BSSID is read from
                // the fragment's context at click time.
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                fragment.setLoading(true, false);
                fragment.logger.checkInBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", resourceOrganizationId, GlobalApplication.getWifiBssid(fragment.getContext()))
                        .enqueue(new ResponseCallback(fragment, 3));

                break;
        }
    }
}
