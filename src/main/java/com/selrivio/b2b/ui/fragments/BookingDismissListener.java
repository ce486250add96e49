/*
 * When the booking dialog is dismissed, hides the soft keyboard and dismisses the held
 * DialogHolder. It then posts an event built by ActivityDialogHelper.postEvent, with code 0 and no
 * payload, on the event bus scoped to the fragment's activity.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import java.text.DecimalFormat;

import helpers.ActivityDialogHelper;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class BookingDismissListener implements DialogInterface.OnDismissListener {
    public final BookingFragment fragment;
    public final DialogHolder dialog;

    public BookingDismissListener(BookingFragment localMyLastMap, DialogHolder dialogHolder) {
        this.fragment = localMyLastMap;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DecimalFormat format = BookingFragment.DECIMAL_FORMAT;
        this.fragment.hideSoftInput();
        this.dialog.dismiss();
        // The bus is looked up through the fragment's current activity when the dialog is
        // dismissed.
        ActivityDialogHelper.postEvent(0, null, EventBusActivityScope.getDefault(fragment.getActivity()));
    }
}
