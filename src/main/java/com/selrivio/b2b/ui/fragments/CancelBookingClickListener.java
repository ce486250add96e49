/*
 * Handles the confirm click of a cancel dialog for two kinds of booking, chosen by actionType.
 * With 0, booking is a BookingEvent owned by an InfoBookingFragment; with any other value it is an
 * AssignedResource owned by an InfoSupervisedBookingFragment. Both branches dismiss the dialog
 * first. The tag of the checked radio button then decides between acting on the recurring series
 * and acting on a single occurrence. Fragment, dialog, radio group and booking are fixed at
 * construction and must match actionType, because each branch casts them without a check.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.booking.BookingEvent;
import logging.ErrorLogger;
import base.BaseFragment;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class CancelBookingClickListener implements View.OnClickListener {

    public final int actionType;
    public final BaseFragment fragment;
    public final AlertDialog dialog;
    public final RadioGroup radioGroup;
    /**
     * Holds a BookingEvent when actionType is 0 and an AssignedResource otherwise; a mismatch
     * throws ClassCastException in onClick.
     */
    public final Object booking; // BookingEvent or AssignedResource

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0:
                BookingEvent bookingEvent = (BookingEvent) booking;
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                dialog.dismiss();
                RadioGroup radioGroup = this.radioGroup;
                // The checked button is looked up by its id and its tag is compared, so a button
                // must be checked and tagged before this listener fires.
                if (((String) ((AppCompatRadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getTag()).equals("recurrent_option")) {
                    // With at least one reason stored under CANCELLATIONREASONS, the user picks a
                    // reason first. With an empty list, the series is deleted at once with an
                    // empty reason string. The stored list must exist.
                    ArrayList arrayList = (ArrayList) Hawk.get("CANCELLATIONREASONS");
                    if (!arrayList.isEmpty()) {
                        infoBookingFragment.showCancellationReasons(bookingEvent, arrayList, false, true);
                        return;
                    } else {
                        infoBookingFragment.cancelMultipleBooking(bookingEvent, "");
                        return;
                    }
                } else {
                    // Any tag other than recurrent_option goes to the single-booking delete
                    // dialog.
                    infoBookingFragment.confirmCancelBooking(bookingEvent);
                    return;
                }
            default:
                AssignedResource assignedResource = (AssignedResource) booking;
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;
                dialog.dismiss();
                RadioGroup radioGroup2 = this.radioGroup;
                if (((String) ((AppCompatRadioButton) radioGroup2.findViewById(radioGroup2.getCheckedRadioButtonId())).getTag()).equals("recurrent_option")) {
                    String resourceid = assignedResource.getResource().getId();
                    // The token stored under AUTHTOKEN and a Bearer prefix builder go through
                    // ErrorLogger.appendToken to form the first request argument. Loading is shown before
                    // the delete is enqueued, and FragmentCallback2 with code 5 receives the
                    // reply.
                    AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                    ((MainActivity) infoSupervisedBookingFragment.getActivity()).setLoading(true);
                    infoSupervisedBookingFragment.logger.cancelSupervisedBookingResource(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", infoSupervisedBookingFragment.supervisedBooking.getSupervisedBookingId(), resourceid).enqueue(new FragmentCallback2(infoSupervisedBookingFragment, 5));
                    return;
                }
                // A non-recurrent choice makes no request here; it passes the assigned resource's
                // booking id to updateOutlookEvent.
                infoSupervisedBookingFragment.updateOutlookEvent(assignedResource.getBookingId());
                return;
        }
    }

    public CancelBookingClickListener(BaseFragment baseFragment, AlertDialog alertDialog, RadioGroup radioGroup2, Object obj, int i) {
        this.actionType = i;
        this.fragment = baseFragment;
        this.dialog = alertDialog;
        this.radioGroup = radioGroup2;
        this.booking = obj;
    }
}
