/*
 * Confirms the first-time scanner notice on an InfoBookingFragment: it stores false under
 * FIRST_TIME_DIALOG_SCANNER in the Hawk store, closes the dialog and starts the check-in scan for
 * the given booking event.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.view.View;

import app.booking.BookingEvent;

public final class FirstTimeDialogClickListener implements View.OnClickListener {

    public final InfoBookingFragment fragment;
    public final AlertDialog dialog;
    public final BookingEvent info;

    public FirstTimeDialogClickListener(InfoBookingFragment fragment, AlertDialog dialog, BookingEvent info) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        InfoBookingFragment infoBookingFragment = fragment;
        com.orhanobut.hawk.Hawk.put("FIRST_TIME_DIALOG_SCANNER", Boolean.FALSE);
        dialog.dismiss();
        InfoBookingFragment.startCheckInScan(infoBookingFragment, info);
    }
}
