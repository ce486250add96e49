/*
 * Scrolls the parent's resource list so that the card at the given position sits centered. It
 * stores that position and a centering offset in the given layout manager. It then clears the
 * parent's pendingScroll flag, so that ResourceScrollListener reacts to scroll callbacks again.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.BookingUtils;

public final class ScrollToCenterRunnable implements Runnable {

    public final ResourcesSearchingFragmentParent parent;

    public final LinearLayoutManager layoutManager;

    public final int position;

    public ScrollToCenterRunnable(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent, LinearLayoutManager linearLayoutManager, int position) {
        this.parent = resourcesSearchingFragmentParent;
        this.layoutManager = linearLayoutManager;
        this.position = position;
    }

    @Override
    public final void run() {
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        // Offset that centers a 328dp wide card in the list
        int width = (resourcesSearchingFragmentParent.recyclerView.getWidth() / 2) - (BookingUtils.dpToPx(328) / 2);
        // Example: a list 1080 px wide, with dpToPx(328) returning 984, gives an offset of 540 -
        // 492 = 48 px. The offset is negative when the list is narrower than one card.
        int position = this.position;
        LinearLayoutManager layoutManager = this.layoutManager;
        layoutManager.scrollToPositionWithOffset(position, width);
        // This comes last because ResourceScrollListener ignores scroll callbacks while the flag
        // is set.
        resourcesSearchingFragmentParent.pendingScroll = false;
    }
}
