/*
 * Reports the link button's toggle state to accessibility services by calling announceState with
 * buttonInsertLink and the fragment's linkActive flag.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

import app.accessibility.FailureListener;

/**
 * Listener to provide accessible announcement on Rich Text Editor link button
 */
public final class LinkAnnounceListener implements FailureListener {
    public final FirstTitleFragment fragment;

    public LinkAnnounceListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the flag when called, so it reflects every earlier click; it always returns false.
     */
    @Override
    public final boolean onAction(View view) {
        fragment.announceState(fragment.buttonInsertLink, fragment.linkActive);
        return false;
    }
}
