/*
 * Keeps the native login button's enabled state in step with the watched field: after every edit
 * the text is trimmed and checked for content.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public LoginTextWatcher(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text of only spaces, such as "   ", trims to empty and gives false.
        boolean enabled = !s.toString().trim().isEmpty();
        android.support.v4.media.session.d_2.g(activity._loginButton, enabled, android.support.v4.media.session.d_2.m());
    }
}
