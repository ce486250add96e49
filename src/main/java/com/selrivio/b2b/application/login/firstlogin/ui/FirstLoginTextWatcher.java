/*
 * Watches the first-login e-mail field and, after each edit, passes the login button and a flag
 * for "trimmed text is non-empty" to a shared helper. The button's state thus follows the input;
 * the before and during callbacks do nothing.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class FirstLoginTextWatcher implements TextWatcher {
    public final FirstLoginActivity activity;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public FirstLoginTextWatcher(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Button button = this.activity._loginButton;
        // Example: "   " trims to empty, so hasText is false; " a " gives true.
        boolean hasText = editable.toString().trim().isEmpty() ^ true;
        android.support.v4.media.session.d_2.g(button, hasText, android.support.v4.media.session.d_2.m());
    }
}
