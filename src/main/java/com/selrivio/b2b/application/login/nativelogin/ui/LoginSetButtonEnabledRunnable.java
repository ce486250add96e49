/*
 * Runnable that sets the native login button's enabled state to the flag captured at construction.
 * It touches a view, so it must run on the UI thread, and a change to the caller's value after
 * queuing does not affect it.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

public final class LoginSetButtonEnabledRunnable implements Runnable {
    public final LoginActivity activity;
    public final boolean enabled;

    public LoginSetButtonEnabledRunnable(LoginActivity loginActivity, boolean enabled) {
        this.activity = loginActivity;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity._loginButton.setEnabled(this.enabled);
    }
}
