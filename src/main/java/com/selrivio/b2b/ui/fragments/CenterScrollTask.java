/*
 * Scrolls a horizontal list so the card at position sits centered. It writes the index and a pixel
 * offset into the layout manager and then clears the parent's scrollPending flag.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.BookingUtils;


public final class CenterScrollTask implements Runnable {

    public final int position;
    public final AvailableFragmentParent parent;
    public final LinearLayoutManager layoutManager;

    public CenterScrollTask(AvailableFragmentParent parent, LinearLayoutManager layoutManager, int position) {
        this.parent = parent;
        this.layoutManager = layoutManager;
        this.position = position;
    }

    @Override
    public void run() {
        AvailableFragmentParent hub = parent;
        // The width is read when the task runs, so it only gives a real value once the list has
        // been laid out; before layout it is 0.
        int totalSpace = hub.horizontaRecyclerView.getWidth();
        // With a list 1080 px wide and 328 dp converting to 984 px, the offset is 540 - 492 = 48.
        // A list narrower than the card gives a negative offset.
        int cardSize = BookingUtils.dpToPx(328);
        // Offset that places the card in the horizontal center of the list
        int itemOffset = (totalSpace / 2) - (cardSize / 2);
        LinearLayoutManager llm = layoutManager;
        llm.scrollToPositionWithOffset(position, itemOffset);
        // The flag is cleared only after the layout manager is updated, so it stays set while this
        // task is still queued.
        hub.resourceScrollPending = false;
    }
}
