/*
 * Runnable that shows or hides an AvailableListBookingsFragment's no-results layout and sets its
 * message text; it changes views, so it belongs on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class ShowNoResultsTask implements Runnable {
    public final AvailableListBookingsFragment fragment;
    public final boolean visible;
    public final String text;

    public ShowNoResultsTask(AvailableListBookingsFragment availableListBookingsFragment, boolean visible, String text) {
        this.fragment = availableListBookingsFragment;
        this.visible = visible;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.layoutNoResults.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The text is set even when the layout is hidden.
        fragment.txtNoReservas.setText(text);
    }
}
