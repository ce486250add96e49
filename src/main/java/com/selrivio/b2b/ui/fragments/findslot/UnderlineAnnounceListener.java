/*
 * Reports the underline button's toggle state to accessibility services by calling announceState
 * with buttonUnderline and the fragment's underlineActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor underline button
 */
public final class UnderlineAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public UnderlineAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonUnderline, fragment.underlineActive);
        return false;
    }
}
