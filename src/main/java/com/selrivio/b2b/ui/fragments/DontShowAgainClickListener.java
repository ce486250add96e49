/*
 * Button handler that persists the user's don't-show-again choice for the electric-charger app
 * prompt under a fixed key, then dismisses the dialog. The flag is written on every click, whether
 * it is true or false.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.orhanobut.hawk.Hawk;

public final class DontShowAgainClickListener implements View.OnClickListener {
    public final boolean dontShowAgain;
    public final CustomErrorDialogFragment dialog;

    public DontShowAgainClickListener(boolean dontShowAgain, CustomErrorDialogFragment dialog) {
        this.dontShowAgain = dontShowAgain;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Hawk.put("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", dontShowAgain);
        dialog.dismiss();
    }
}
