/*
 * Runs when a dialog on the parking booking screen is dismissed. It hides the soft keyboard, also
 * dismisses the held DialogHolder, and then posts event 0 with no payload on the event bus scoped
 * to the fragment's activity, in that order.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import helpers.ActivityDialogHelper;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class InfoDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHolder dialog;
    public final ParkingBookingFragment fragment;

    public InfoDialogDismissListener(ParkingBookingFragment parkingBookingFragment, DialogHolder dialogHolder) {
        this.fragment = parkingBookingFragment;
        this.dialog = dialogHolder;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ParkingBookingFragment parkingBookingFragment = this.fragment;
        parkingBookingFragment.hideSoftInput();
        this.dialog.dismiss();
        ActivityDialogHelper.postEvent(0, null, EventBusActivityScope.getDefault(parkingBookingFragment.getActivity()));
    }
}
