/*
 * Toggles the activity's loading UI: true calls showProgressDialog with false as its argument, and
 * false calls dismissLoading. Any exception is only logged, so running it cannot throw into the
 * caller.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

/**
 * Shows the progress dialog or dismisses loading depending on the flag, logging any failure.
 */
public final class MainActivityLoadingRunnable implements Runnable {

    public final MainActivity activity;
    public final boolean loading;

    public MainActivityLoadingRunnable(MainActivity activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        try {
            if (loading) {
                activity.showProgressDialog(false);
            } else {
                activity.dismissLoading();
            }
        } catch (Exception e) {
            Log.e("MainActivity", e.getLocalizedMessage());
        }
    }
}
