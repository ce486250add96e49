/*
 * Handles clicks on the underline button: it recolours the button, flips underlineActive on the
 * shared fragment and passes the underline script string to the editor.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor underline button
 * */
public final class UnderlineClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public UnderlineClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tint uses the flag before it flips, so a first click passes false and gives
        // title_blue.
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonUnderline, fragment.underlineActive);
        fragment.underlineActive = !fragment.underlineActive;
        fragment.htmlEditor.setUnderline();
    }
}
