/*
 * Builds and shows a new AlertDialog each time it runs, with the error title, the access denied
 * message and a single exit button. Because setCancelable is false, back press or an outside touch
 * cannot close it. The only way out is the button, whose type 0 DialogClickListener calls logout
 * on this activity.
 */
package com.selrivio.b2b.ui.activities;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;

/**
 * Shows the non-cancelable access denied dialog whose button logs out.
 */
public final class AccessDeniedDialogRunnable implements Runnable {

    public final MainActivity activity;

    public AccessDeniedDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        dialog.setTitle(activity.getResources().getString(R.string.error_title));
        dialog.setCancelable(false);
        dialog.setMessage(activity.getResources().getString(R.string.accesodenegado));
        dialog.setNegativeButton(activity.getResources().getString(R.string.exit), new DialogClickListener(0, this));
        dialog.show();
    }
}
