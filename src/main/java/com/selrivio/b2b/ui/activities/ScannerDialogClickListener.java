package com.selrivio.b2b.ui.activities;

import android.app.AlertDialog;
import android.view.View;

import com.orhanobut.hawk.Hawk;

/**
 * Click listener for the first-time scanner dialog.
 * Clears the first-time flag, dismisses the dialog and continues with the booking mode extra.
 */
public final class ScannerDialogClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final AlertDialog dialog;

    public ScannerDialogClickListener(final MainActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        Hawk.put("FIRST_TIME_DIALOG_SCANNER", false);
        this.dialog.dismiss();
        int requestCode = MainActivity.defaultRequestCode;
        com.bumptech.glide.c_2.f(null, "EXTRA_MODE_BOOKING", this.activity);
    }
}
