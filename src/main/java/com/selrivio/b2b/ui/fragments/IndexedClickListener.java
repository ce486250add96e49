/*
 * Debounced click listener whose kind, given at construction, picks the screen method that a
 * bound view calls. Kind 1: the Google sign-in button of LoginSocialAccountActivity.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.click.ClickListener;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class IndexedClickListener extends ClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (this.kind) {
            case 1:
                ((LoginSocialAccountActivity) this.target).syncSocialGoogleAccount(v);
                return;
        }
    }
}
