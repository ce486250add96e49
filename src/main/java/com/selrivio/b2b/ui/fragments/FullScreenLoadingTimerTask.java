/*
 * Timer task that closes a full-screen loading fragment when it fires, setting dismissRequested
 * before calling dismiss.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class FullScreenLoadingTimerTask extends TimerTask {

    public final FullScreenLoadingFragment fragment;

    @Override
    public void run() {
        FullScreenLoadingFragment fullScreenLoadingFragment = this.fragment;
        // The flag is set first, so it is already true while dismiss runs. The task runs on the
        // Timer's own thread, not the UI thread.
        // The flag and the dismissal are therefore handed to the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            fullScreenLoadingFragment.dismissRequested = true;
            fullScreenLoadingFragment.dismiss();
        });
    }

    public FullScreenLoadingTimerTask(FullScreenLoadingFragment fullScreenLoadingFragment) {
        this.fragment = fullScreenLoadingFragment;
    }
}
