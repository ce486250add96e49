/*
 * Runnable that sets the first-login button to enabled when run; it touches a view, so it must run
 * on the UI thread.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

public final class FirstLoginEnableButtonRunnable implements Runnable {
    public final FirstLoginActivity activity;

    public FirstLoginEnableButtonRunnable(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity._loginButton.setEnabled(true);
    }
}
