/*
 * Click listener whose kind picks one of two actions on target. Kind 0 dismisses an AlertDialog.
 * Any other kind shows a confirmation asking whether to delete the profile picture; yes is handled
 * by SettingsPositiveClickListener and no by SettingsNegativeClickListener.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;

public final class SettingsDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsDialogClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                int mode = SettingsFragment.NONE;
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so the user must choose one of the two buttons.
                AlertDialog dialog = new AlertDialog.Builder(fragment.getContext(),
                        R.style.AppCompatAlertDialogStyle).setTitle("").setCancelable(false)
                        .setMessage(fragment.getString(R.string.do_you_want_delete_profile_picture))
                        .setPositiveButton(fragment.getResources().getString(R.string.yes),
                                new SettingsPositiveClickListener(fragment))
                        .setNegativeButton(fragment.getResources().getString(R.string.no),
                                new DismissDialogListener()).create();
                // The dialog is shown before its buttons are looked up, because getButton can
                // return null until then; the null checks guard that case.
                dialog.show();
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. Both buttons
                // get the colour returned by d_2.p().
                TextView positiveButton = dialog.getButton(-1);
                if (positiveButton != null) {
                    positiveButton.setTextColor(android.support.v4.media.session.d_2.p());
                }
                TextView negativeButton = dialog.getButton(-2);
                if (negativeButton != null) {
                    negativeButton.setTextColor(android.support.v4.media.session.d_2.p());
                }
                return;
            }
        }
    }
}
