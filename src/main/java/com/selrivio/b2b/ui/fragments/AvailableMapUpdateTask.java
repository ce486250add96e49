/*
 * Runs once a floor map bitmap is ready. It hides the no-map placeholder, shows the bitmap in the
 * fragment's image view and sets which locations are drawn on it. In available-locations mode the
 * locations come from the FREE_LOCATIONS list in Hawk, filtered to the selected floor; in any
 * other mode the fragment's selected items are drawn. It then redraws the image and turns off the
 * loading view.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import app.booking.ResourceInfo;

public final class AvailableMapUpdateTask implements Runnable {
    public final MapImageLoadListener fragment;
    public final Bitmap bitmap;

    public AvailableMapUpdateTask(MapImageLoadListener fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        AvailableMapFragment fragmentTo = (AvailableMapFragment) fragment.fragment;
        fragmentTo.layoutNoMap.setVisibility(View.GONE);
        fragmentTo.image.setImageBitmap(bitmap);

        if (fragmentTo.state == AvailableMapFragment.MapState.SHOW_AVAILABLE_LOCATIONS) {
            ArrayList resources = (ArrayList) Hawk.get("FREE_LOCATIONS");

            // If no list is stored, the image keeps the locations it already had.
            if (resources != null) {
                ArrayList temp = new ArrayList();
                for (Object next : resources) {
                    ResourceInfo tempNext = (ResourceInfo) next;
                    // Null entries and resources on other floors are skipped.
                    if (tempNext != null && tempNext.getFloor().getId().equals(fragmentTo.selectedFloorId)) {
                        // Outside single selection, a resource already held in resourceMap is
                        // drawn from the map's entry rather than from the Hawk list.
                        if (fragmentTo.selectionMode != AvailableMapFragment.SelectionMode.SINGLE_SELECTION
                                && fragmentTo.resourceMap.containsKey(tempNext.getId()))
                            temp.add( fragmentTo.resourceMap.get(tempNext.getId()));
                        else
                            temp.add(tempNext);
                    }
                }
                // The same filtered list is passed as both arguments.
                fragmentTo.image.setLocations(temp, temp);
            }
        } else {
            fragmentTo.image.setLocations(fragmentTo.selectedItems,
                    fragmentTo.selectedItems);
        }

        fragmentTo.image.invalidate();
        fragmentTo.setLoadingView(false, false);
    }
}
