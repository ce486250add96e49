/*
 * Shows or hides the single progress dialog fragment of a FreeOrFullWorkplace. The fragment is
 * keyed by the tag progressDialog in the activity's support fragment manager, and the activity's
 * progressDialog field is kept pointing at whatever that lookup finds.
 */
package com.selrivio.b2b.recognition.graphics;

import android.util.Log;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

public final class ProgressDialogRunnable implements Runnable {
    public final FreeOrFullWorkplace activity;
    public final boolean show;
    public ProgressDialogRunnable(FreeOrFullWorkplace activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }
    @Override
    public final void run() {
        final var activity = this.activity;
        try {
            if (this.show) {
                final var fm = activity.getSupportFragmentManager();
                activity.progressDialog = (ProgressDialogFragment) fm.findFragmentByTag("progressDialog");
                // Creating a dialog only when none with the tag exists keeps repeated show
                // requests from stacking dialogs.
                if (activity.progressDialog == null) {
                    activity.progressDialog = new ProgressDialogFragment();
                    activity.progressDialog.show(fm, "progressDialog");
                }
            } else {
                final var fm = activity.getSupportFragmentManager();
                activity.progressDialog = (ProgressDialogFragment) fm.findFragmentByTag("progressDialog");
                if (activity.progressDialog != null) {
                    // The timer is cancelled before dismissing; a hide with no dialog present does
                    // nothing.
                    activity.progressDialog.cancelTimer();
                    activity.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failed show or hide never reaches the
            // caller.
            Log.e("FreeOrFullWorkplace", e.getLocalizedMessage());
        }
    }
}
