/*
 * Runnable that applies a fixed enabled state to the first-login button. The flag is captured at
 * construction, so later changes in the caller do not affect an already queued run, and it must
 * run on the UI thread.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

public final class FirstLoginSetButtonEnabledRunnable implements Runnable {
    public final FirstLoginActivity activity;
    public final boolean enabled;

    public FirstLoginSetButtonEnabledRunnable(FirstLoginActivity firstLoginActivity, boolean enabled) {
        this.activity = firstLoginActivity;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity._loginButton.setEnabled(this.enabled);
    }
}
