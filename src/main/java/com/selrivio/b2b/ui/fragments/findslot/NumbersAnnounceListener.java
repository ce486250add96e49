/*
 * Reports the numbered-list button's toggle state to accessibility services by calling
 * announceState with buttonInsertNumbers and the fragment's numbersActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor numbers button
 */
public final class NumbersAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public NumbersAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonInsertNumbers, fragment.numbersActive);
        return false;
    }
}
