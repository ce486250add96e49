/*
 * Reports the link button's toggle state to accessibility services by calling announceState with
 * buttonInsertLink and the fragment's linkActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor link button
 */
public final class LinkAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public LinkAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonInsertLink, fragment.linkActive);
        return false;
    }
}
