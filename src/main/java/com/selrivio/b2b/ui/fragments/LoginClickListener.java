/*
 * Click handler, through ClickListener's onDebouncedClick hook, shared by two screens. Kind 0 runs
 * the profile-image action on SettingsFragment, and any other kind starts Google account sync on
 * LoginSocialAccountActivity.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

import app.click.ClickListener;

public final class LoginClickListener extends ClickListener {
    /**
     * Held as Object because it may be a fragment or an activity. kind decides which cast is
     * applied, and a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public LoginClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch (kind) {
            case 0:
                ((SettingsFragment) target).onClickImageProfile(v);
                break;
            default:
                ((LoginSocialAccountActivity) target).syncSocialGoogleAccount(v);
                break;
        }
    }
}
