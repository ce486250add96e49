/*
 * Shows or hides the reset-password progress dialog, a ProgressDialogFragment registered under the
 * tag progressDialog. It leaves the activity's progressDialogFragment field set to what the tag
 * lookup returned. As a Runnable, it can be posted to the activity to run later.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

public final class ProgressDialogRunnable implements Runnable {
    public final ResetPasswordActivity activity;
    public final boolean show;

    public ProgressDialogRunnable(ResetPasswordActivity parent, boolean mode) {
        activity = parent;
        show = mode;
    }

    @Override
    public final void run() {
        boolean mode = show;
        ResetPasswordActivity activity = this.activity;

        try {
            if (mode) {
                // Get the FragmentManager.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The field is refreshed from the fragment manager on every run, so a dialog
                // already attached under the tag is reused rather than shown twice.
                activity.progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                // Check if one does already exist and if not
                // create a new one
                if (activity.progressDialogFragment == null) {
                    activity.progressDialogFragment = new ProgressDialogFragment();
                    activity.progressDialogFragment.show(fragmentManager,
                            "progressDialog");
                }
            } else {
                activity.progressDialogFragment = (ProgressDialogFragment) activity.getSupportFragmentManager().
                        findFragmentByTag("progressDialog");
                if (activity.progressDialogFragment != null) {
                    activity.progressDialogFragment.cancelTimer();
                    activity.progressDialogFragment.dismiss();
                }
            }
        } catch (Exception ex) {
            // Any exception while showing or dismissing is logged and swallowed, leaving the
            // dialog in its previous state.
            Log.e("ResetPasswordActivity", ex.getLocalizedMessage());
        }
    }
}
