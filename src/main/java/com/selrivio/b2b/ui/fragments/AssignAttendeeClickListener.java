/*
 * Click handler for a supervised booking. actionType 0 cancels the booking on the fragment's
 * current date through the API, and any other value opens attendee selection.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import logging.ErrorLogger;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

public final class AssignAttendeeClickListener extends BaseClickListener {

    public final int actionType;
    public final InfoSupervisedBookingFragment fragment;

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public void performAction(View view) {
        switch (this.actionType) {
            case 0:
                // The token stored under AUTHTOKEN goes through ErrorLogger.appendToken with a Bearer prefix
                // builder. The booking id and date string identify which date is cancelled, and
                // loading is set before the request.
                AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = this.fragment;
                String bookingDateString = infoSupervisedBookingFragment.getBookingDateString();
                infoSupervisedBookingFragment.showLoadingView(true, false);
                // InfoSupervisedBookingCallback with code 1 receives the reply.
                infoSupervisedBookingFragment.logger.cancelSupervisedBookingDate(ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")), "ANDROID/3.11.7", infoSupervisedBookingFragment.supervisedBooking.getSupervisedBookingId(), bookingDateString).enqueue(new InfoSupervisedBookingCallback(infoSupervisedBookingFragment, 1));
                return;
            default:
                // Delegates to a static helper that takes the fragment as its argument.
                InfoSupervisedBookingFragment.openAttendeeSelection(this.fragment);
                return;
        }
    }

    public AssignAttendeeClickListener(InfoSupervisedBookingFragment infoSupervisedBookingFragment, int i) {
        this.actionType = i;
        this.fragment = infoSupervisedBookingFragment;
    }
}
