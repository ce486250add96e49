/*
 * Reports the heading button's toggle state to accessibility services by calling announceState
 * with buttonHeading2 and the fragment's headingActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor heading button
 */
public final class HeadingAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public HeadingAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonHeading2, fragment.headingActive);
        return false;
    }
}
