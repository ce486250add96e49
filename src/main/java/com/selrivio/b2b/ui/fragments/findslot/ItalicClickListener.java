/*
 * Handles clicks on the italic button: it recolours the button, flips italicActive on the shared
 * fragment and passes the italic script string to the editor.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor italic button
 * */
public final class ItalicClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public ItalicClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tint uses the flag before it flips, so a first click passes false and gives
        // title_blue.
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonItalic, fragment.italicActive);
        fragment.italicActive = !fragment.italicActive;
        fragment.htmlEditor.setItalic();
    }
}
