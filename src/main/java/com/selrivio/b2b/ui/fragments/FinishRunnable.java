/*
 * Closing step run on the UI thread once a supervised booking check of one attendee's resource
 * has succeeded (target is the ResponseCallback): the resource dialog closes, the booking is
 * loaded again and a snackbar tells that the attendee's booking has begun, as FragmentUiRunnable
 * kind 2 does for FragmentResponseCallback.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class FinishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FinishRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) ((ResponseCallback) target).fragment;
        if (fragment.resourceInfoDialog != null) {
            fragment.resourceInfoDialog.dismiss();
        }
        fragment.loadBooking(fragment.supervisedBooking.getStartDateMillis(), fragment.supervisedBooking.getSupervisedBookingId());
        if (fragment.selectedResource != null && fragment.selectedResource.getOrganizer() != null) {
            GlobalApplication.showSnackbar(fragment.coordinatorLayout, fragment.getResources().getString(R.string.supervised_booking_start_for_attendee, fragment.selectedResource.getOrganizer().getCompleteName()));
        }
    }
}
