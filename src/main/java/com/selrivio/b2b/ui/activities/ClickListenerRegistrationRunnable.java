/*
 * Shows the forbidden dialog from GlobalApplication with a listener of type 0. It passes itself as
 * dep, so a click in the dialog reaches this activity's logout.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.application.GlobalApplication;

public final class ClickListenerRegistrationRunnable implements Runnable {

    public final MainActivity activity;

    public ClickListenerRegistrationRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivityClickListener listener = new MainActivityClickListener(0, this);
        GlobalApplication.showForbiddenDialog(activity, listener);
    }
}
