/*
 * Pads the first-login content view by the window insets and hides the logo, the version text and
 * the poster-code layout while the IME inset is reported visible. All three are shown again as soon
 * as it is not. Left, top and right padding come from the system bars, and the bottom from whichever of the
 * two is larger.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.view.View;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class FirstLoginInsetsListener implements OnApplyWindowInsetsListener {
    public final FirstLoginActivity activity;

    public FirstLoginInsetsListener(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        // Example: a system-bars bottom of 48 and an IME bottom of 820 give 820 of bottom padding;
        // with the IME at 0, the 48 is kept.
        int leftAB = Math.max(insets.bottom, insets2.bottom);
        v.setPadding(insets.left, insets.top, insets.right, leftAB);
        boolean isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
        // GONE, not INVISIBLE, so the hidden views also give up their layout space.
        this.activity.logotipoApp.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        this.activity.txtVersion.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        this.activity.layoutImagePosterCode.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        return windowInsets;
    }
}
