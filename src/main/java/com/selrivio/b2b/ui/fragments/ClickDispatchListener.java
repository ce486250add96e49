/*
 * Routes a click received through ClickListener's onDebouncedClick to one of four screens, chosen
 * by the mode given at construction.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.click.ClickListener;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;

public final class ClickDispatchListener extends ClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Mode 0 goes to the settings profile image, 1 to the previous month in
        // UserStatusFragment, 2 to the first login view, and any other value to the terms dialog.
        // target must be of the matching class or the cast throws.
        switch (this.mode) {
            case 0:
                ((SettingsFragment) this.target).onClickImageProfile(v);
                return;
            case 1:
                ((UserStatusFragment) this.target).onPreviousMonthClicked();
                return;
            case 2:
                ((LoginSocialAccountActivity) this.target).runFirstLoginView(v);
                return;
            default:
                ((TermsAndConditionsActivity) this.target).showdialog();
                return;
        }
    }
}
