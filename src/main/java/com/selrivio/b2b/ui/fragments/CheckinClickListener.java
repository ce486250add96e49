/*
 * Handles two actions on InfoSupervisedBookingFragment. Action 0 does not check anyone in
 * directly. It shows a cancelable confirmation dialog whose positive button runs
 * AddResourceClickListener with action 0, so everyone is checked in only after the user agrees.
 * Any other action deletes the supervised booking immediately, with no prompt.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

public final class CheckinClickListener extends BaseClickListener {
    public final InfoSupervisedBookingFragment fragment;
    public final int action;

    public CheckinClickListener(InfoSupervisedBookingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {
        switch (action) {
            case 0:
                final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                errorDialogConfig.title = fragment.getResources().getString(R.string.supervised_dialog_title_checkin_everyone);
                errorDialogConfig.message = fragment.getResources().getString(R.string.supervised_dialog_message_checkin_everyone);
                errorDialogConfig.positiveLabel = fragment.getResources().getString(R.string.check_in);
                errorDialogConfig.positiveAction = new AddResourceClickListener(fragment, 0);
                // Being cancelable with an exit button, the dialog can be closed with the booking
                // left untouched.
                errorDialogConfig.cancelable = true;
                errorDialogConfig.negativeLabel = fragment.getResources().getString(R.string.exit);
                fragment.showInfoDialog(errorDialogConfig);
                break;
            default:
                fragment.supervisedBooking.getSupervisedBookingId();
                // No confirmation step on this path. deleteBooking runs as soon as the click
                // arrives.
                fragment.deleteBooking();
                break;
        }
    }
}
