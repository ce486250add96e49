/*
 * Pads the first-login content view by the window insets and hides the logo, the version text and
 * the poster-code layout while inset type 8 is reported visible. All three are shown again as soon
 * as it is not. Left, top and right padding come from type 7, and the bottom from whichever of the
 * two types is larger.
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
        WindowInsetsCompat holder = windowInsets;
        Insets insets = holder.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets insets2 = holder.getInsets(WindowInsetsCompat.Type.ime());
        // Example: a type 7 bottom of 48 and a type 8 bottom of 820 give 820 of bottom padding;
        // with type 8 at 0, the 48 is kept.
        int leftAB = Math.max(insets.bottom, insets2.bottom);
        v.setPadding(insets.left, insets.top, insets.right, leftAB);
        boolean isKeyboardVisible = holder.isVisible(8);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the hidden views also give up their
        // layout space.
        this.activity.logotipoApp.setVisibility(isKeyboardVisible ? 8 : 0);
        this.activity.txtVersion.setVisibility(isKeyboardVisible ? 8 : 0);
        this.activity.layoutImagePosterCode.setVisibility(isKeyboardVisible ^ true ? 0 : 8);
        return windowInsets;
    }
}
