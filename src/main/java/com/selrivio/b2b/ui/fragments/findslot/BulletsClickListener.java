/*
 * Handles clicks on the bullet-list button: it recolours the button, flips bulletsActive on the
 * shared fragment and passes the bullets script string to the editor.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor bullets button
 * */
public final class BulletsClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public BulletsClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tint uses the flag before it flips, so a first click passes false and gives
        // title_blue.
        FirstTitleFragment.updateButtonColor(fragment, fragment.buttonInsertBullets, fragment.bulletsActive);
        fragment.bulletsActive = !fragment.bulletsActive;
        fragment.htmlEditor.setBullets();
    }
}
