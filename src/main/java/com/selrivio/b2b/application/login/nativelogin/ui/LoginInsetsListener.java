/*
 * Pads the native login content view and hides branding while the IME inset is visible. Padding
 * follows the same rule as the first-login screen. While the IME inset is visible, txtProblemLogin is
 * hidden if it overlaps the forgot-password text, the password layout or the e-mail layout.
 * txtHello is hidden if the login button overlaps any of those. When it is not, both
 * texts are shown again.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.view.View;

import app.util.BookingUtils;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class LoginInsetsListener implements OnApplyWindowInsetsListener {
    public final LoginActivity activity;

    public LoginInsetsListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        // Example: bottoms of 48 and 820 give 820; with the IME at 0, the 48 is kept.
        int leftAB = Math.max(insets.bottom, insets2.bottom);
        v.setPadding(insets.left, insets.top, insets.right, leftAB);
        boolean isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
        this.activity.logotipoApp.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        this.activity.txtVersion.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        this.activity.layoutImagePosterCode.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        // Overlap checks run after the logo, version and poster views are gone, so the positions
        // compared are those of the compacted layout.
        if (isKeyboardVisible) {
            if (BookingUtils.viewsOverlap(this.activity.txtForgotPw, (View)this.activity.txtProblemLogin) || BookingUtils.viewsOverlap(this.activity.txtProblemLogin, this.activity.layoutPassword) || BookingUtils.viewsOverlap(this.activity.txtProblemLogin, this.activity.layoutEmailText)) {
                this.activity.txtProblemLogin.setVisibility(View.GONE);
            }
            // txtHello's visibility depends on where the login button sits, not on txtHello's own
            // position.
            if (BookingUtils.viewsOverlap(this.activity.txtForgotPw, (View)this.activity._loginButton) || BookingUtils.viewsOverlap(this.activity._loginButton, this.activity.layoutPassword) || BookingUtils.viewsOverlap(this.activity._loginButton, this.activity.layoutEmailText)) {
                this.activity.txtHello.setVisibility(View.GONE);
            }
        } else {
            this.activity.txtProblemLogin.setVisibility(View.VISIBLE);
            this.activity.txtHello.setVisibility(View.VISIBLE);
        }
        return windowInsets;
    }
}
