/*
 * Timer task that closes a full-screen loading fragment when it fires, setting dismissRequested
 * before calling dismiss.
 */
package com.selrivio.b2b.ui.fragments;

import java.util.TimerTask;

public final class FullScreenLoadingTimerTask extends TimerTask {

    public final FullScreenLoadingFragment fragment;

    @Override
    public void run() {
        FullScreenLoadingFragment fullScreenLoadingFragment = this.fragment;
        // The flag is set first, so it is already true while dismiss runs. The task runs on the
        // Timer's own thread, not the UI thread.
        fullScreenLoadingFragment.dismissRequested = true;
        fullScreenLoadingFragment.dismiss();
    }

    public FullScreenLoadingTimerTask(FullScreenLoadingFragment fullScreenLoadingFragment) {
        this.fragment = fullScreenLoadingFragment;
    }
}
