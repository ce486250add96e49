/*
 * Reports the bold button's toggle state to accessibility services by calling announceState with
 * buttonBold and the fragment's boldActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor bold button
 */
public final class BoldAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public BoldAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonBold, fragment.boldActive);
        return false;
    }
}
