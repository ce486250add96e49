/*
 * Posted to the UI thread by MapImageLoadCallback when the map load fails, and tells that
 * callback's map fragment to show its no-map state.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

public final class MapRefreshRunnable implements Runnable {

    public final MapImageLoadCallback callback;

    public MapRefreshRunnable(MapImageLoadCallback mapImageLoadCallback) {
        this.callback = mapImageLoadCallback;
    }

    @Override
    public final void run() {
        this.callback.fragment.showNoMapFound();
    }
}
