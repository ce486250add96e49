/*
 * When run, shows or hides the list fragment's search box. A hidden box uses GONE, so it takes no
 * layout space. As a Runnable it can be posted to the thread that owns the view.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class SearchBoxVisibilityRunnable implements Runnable {
    public final AvailableListBookingsFragment fragment;
    public final boolean visible;

    public SearchBoxVisibilityRunnable(final AvailableListBookingsFragment fragment, final boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        this.fragment.txtSearchBox.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}
