/*
 * Reports the bullet-list button's toggle state to accessibility services by calling announceState
 * with buttonInsertBullets and the fragment's bulletsActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener to provide accessible announcement on Rich Text Editor bullets button
 */
public final class BulletsAnnounceListener implements AccessibilityViewCommand {
    public final FirstTitleFragment fragment;

    public BulletsAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        fragment.announceState(fragment.buttonInsertBullets, fragment.bulletsActive);
        return false;
    }
}
