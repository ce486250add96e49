/*
 * Runnable that applies one of three UI updates, picked by type, to a target and an extra object
 * given at construction. Type 0 shows or hides the manuals section of a fixed resource screen and
 * fills its list. Type 1 puts a loaded bitmap on the map view and sets its locations. Any other
 * type fills the user profile list with the bookings passed as extra. Each branch casts target and
 * extra, so their classes must match the type.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.ManualsAdapter;
import com.selrivio.b2b.ui.adapters.UserProfileBookingAdapter;
import com.selrivio.b2b.ui.auxiliary.MapView;

import java.util.ArrayList;

public final class UiUpdateRunnable2 implements Runnable {

    public final int type;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                InfoFixedResourceFragment infoFixedResourceFragment = (InfoFixedResourceFragment) target;
                ArrayList resultList = infoFixedResourceFragment.resultList;
                // A null or empty result list takes the hide branch, and one or more results show
                // the section.
                if (resultList != null && resultList.size() > 0) {
                    infoFixedResourceFragment.layoutInfoManuals.setVisibility(0);
                    // The adapter is built only while the fragment is attached to an activity.
                    // When it is detached, the section is made visible but its list is left as it
                    // was.
                    if (infoFixedResourceFragment.getActivity() != null) {
                        // extra becomes the adapter's second argument and must also be an
                        // InfoFixedResourceFragment.
                        InfoFixedResourceFragment infoFixedResourceFragment2 = (InfoFixedResourceFragment) extra;
                        ArrayList arrayList = infoFixedResourceFragment.resultList;
                        ManualsAdapter manualsAdapter = new ManualsAdapter(arrayList, infoFixedResourceFragment2);
                        infoFixedResourceFragment.getContext();
                        ScrollEnabledLayoutManager scrollEnabledLayoutManager = new ScrollEnabledLayoutManager(1);
                        infoFixedResourceFragment.recyclerViewManuals.setLayoutManager(scrollEnabledLayoutManager);
                        infoFixedResourceFragment.recyclerViewManuals.setAdapter(manualsAdapter);
                        // The layout manager and adapter are set before d() is called, so the call
                        // reaches the new adapter.
                        infoFixedResourceFragment.recyclerViewManuals.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    infoFixedResourceFragment.layoutInfoManuals.setVisibility(8);
                }
                return;
            }
            case 1: {
                MapImageLoadListener mapImageLoadListener = (MapImageLoadListener) target;
                ((ShowMapFragment) mapImageLoadListener.fragment).mapView.setImageBitmap((Bitmap) extra);
                ShowMapFragment showMapFragment = (ShowMapFragment) mapImageLoadListener.fragment;
                MapView mapView = showMapFragment.mapView;
                ArrayList locations = showMapFragment.locations;
                // The same locations list is passed as both arguments.
                mapView.setLocations(locations, locations);
                ((ShowMapFragment) mapImageLoadListener.fragment).mapView.invalidate();
                return;
            }
            default: {
                UserProfileFragment userProfileFragment = (UserProfileFragment) target;
                RecyclerView recyclerView = userProfileFragment.recyclerView;
                ArrayList arrayList4 = (ArrayList) extra;
                UserProfileBookingAdapter userProfileBookingAdapter = new UserProfileBookingAdapter();
                // items is assigned before the adapter is attached, so the list has its data when
                // the RecyclerView first uses it.
                userProfileBookingAdapter.items = arrayList4;
                recyclerView.setAdapter(userProfileBookingAdapter);
                userProfileFragment.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            }
        }
    }

    public UiUpdateRunnable2(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }
}
