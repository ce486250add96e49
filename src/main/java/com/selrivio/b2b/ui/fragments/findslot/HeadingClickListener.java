/*
 * Handles clicks on the heading button: it recolours the button, flips headingActive on the shared
 * fragment and asks the editor for a heading.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;

/**
 * Click listener to handle text in Rich Text editor heading button
 * */
public final class HeadingClickListener implements View.OnClickListener {
    public final FirstTitleFragment fragment;

    public HeadingClickListener(FirstTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FirstTitleFragment.updateButtonColor(fragment,fragment.buttonHeading2, fragment.headingActive);
        fragment.headingActive = !fragment.headingActive;
        // Calls setHeading with level 2 on every click, whatever value headingActive holds.
        fragment.htmlEditor.setHeading(2);
    }
}
