/*
 * Handles taps on a booking's action buttons for an InfoBookingFragment, choosing behaviour by the
 * kind given at construction. Kind 0 answers the invitation as ACCEPTED right away. Every other
 * kind opens a cancelable confirmation dialog whose positive action is a DialogActionListener2
 * bound to the same fragment, so the cancellation happens only after the user confirms.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class BookingActionClickListener extends BaseClickListener {

    /**
     * Selects the branch in performAction: 0 accepts, and any other value asks to cancel all
     * services.
     */
    public final int kind;
    public final InfoBookingFragment fragment;

    public BookingActionClickListener(InfoBookingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {
        switch (kind) {
            case 0:
                InfoBookingFragment f = fragment;
                // The Yes button and the colour resolved from R.color.verde are passed along with
                // the answer to answerInvitation.
                f.answerInvitation("ACCEPTED", f.btnYes, f.getResources().getColor(R.color.verde));
                return;
            default:
                // Ask for confirmation before cancelling all services
                Fragment infoFragment = fragment;
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                // The dialog is created from the config before its fields are filled in, and that
                // same instance is then given to the negative action and shown.
                CustomErrorDialogFragment customErrorDialogFragment = CustomErrorDialogFragment.newInstance(errorDialogConfig);
                errorDialogConfig.title = infoFragment.getResources().getString(R.string.services_ask_cancel_all_service_title);
                errorDialogConfig.message = infoFragment.getResources().getString(R.string.services_ask_cancel_all_service_message);
                errorDialogConfig.cancelable = true;
                errorDialogConfig.negativeLabel = infoFragment.getResources().getString(R.string.exit);
                errorDialogConfig.negativeAction = new DialogDismissListener(0, customErrorDialogFragment);
                errorDialogConfig.positiveLabel = infoFragment.getResources().getString(R.string.anular);
                errorDialogConfig.visible = true;
                errorDialogConfig.positiveAction = new DialogActionListener2(2, infoFragment);
                customErrorDialogFragment.show(infoFragment.getFragmentManager() != null ? infoFragment.getFragmentManager() : null, "CustomErrorDialogFragment");
                return;
        }
    }
}
