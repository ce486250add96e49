/*
 * Handles clicks on the numbered-list button: it recolours the button, flips numbersActive on the
 * shared fragment and passes the numbers script string to the editor.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor numbers button
 * */
public final class NumbersClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public NumbersClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tint uses the flag before it flips, so a first click passes false and gives
        // title_blue.
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonInsertNumbers, fragment.numbersActive);
        fragment.numbersActive = !fragment.numbersActive;
        fragment.htmlEditor.setNumbers();
    }
}
