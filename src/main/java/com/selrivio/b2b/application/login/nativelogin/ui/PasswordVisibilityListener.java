/*
 * Toggles whether the login screen's password field shows its text and swaps the eye icon to
 * match. The activity's pendingLogin flag holds the current state, and each click flips it.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.selrivio.b2b.R;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

public final class PasswordVisibilityListener implements View.OnClickListener {

    public final LoginActivity activity;

    public PasswordVisibilityListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingLogin = !activity.pendingLogin;
        // A true flag shows the text with the icon for hiding it; a false flag restores masked
        // input with the icon for showing it.
        if (activity.pendingLogin) {
            activity._passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.imageViewPasswordVisibility.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_password_not_show));
        } else {
            activity._passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.imageViewPasswordVisibility.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_password_show));
        }

        // Changing the input type can move the cursor and change the field's typeface, so the
        // cursor is put back at the end and the regular font is applied again.
        activity._passwordText.setSelection(activity._passwordText.getText().length());
        Typeface tf = ResourcesCompat.getFont(activity, R.font.helveticanowdisplay_regular);
        activity._passwordText.setTypeface(tf);
    }

}
