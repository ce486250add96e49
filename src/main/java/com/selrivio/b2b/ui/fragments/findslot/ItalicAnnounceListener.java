/*
 * Reports the italic button's toggle state to accessibility services by calling announceState with
 * buttonItalic and the fragment's italicActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor italic button
 */
public final class ItalicAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public ItalicAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonItalic, fragment.italicActive);
        return false;
    }
}
