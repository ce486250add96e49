/*
 * Handles clicks on the bold button: it recolours the button, flips boldActive on the shared
 * fragment and passes the bold script string to the editor.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor bold button
 * */
public final class BoldClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public BoldClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tint uses the flag before it flips, so a first click passes false and gives
        // title_blue.
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonBold, fragment.boldActive);
        fragment.boldActive = !fragment.boldActive;
        fragment.htmlEditor.setBold();
    }
}
