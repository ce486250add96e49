/*
 * Handles clicks on the link button by recolouring it and flipping linkActive on the shared
 * fragment.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor link button
 * */
public final class LinkClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public LinkClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Makes no editor call, so the editor's content stays unchanged. Only the tint and the flag
     * change, with the tint chosen from the flag before it flips.
     */
    @Override
    public final void onClick(View v) {
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonInsertLink, fragment.linkActive);
        fragment.linkActive = !fragment.linkActive;
    }
}
