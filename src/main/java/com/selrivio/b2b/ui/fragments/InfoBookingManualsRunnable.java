/*
 * Fills InfoBookingFragment's manuals list. When linkedServices has entries and the fragment is
 * attached, it builds a ManualsAdapter over them, gives the RecyclerView a
 * NonScrollableLinearLayoutManager and sets the adapter.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.ManualsAdapter;

public final class InfoBookingManualsRunnable implements Runnable {
    public final InfoBookingFragment fragment;
    public final InfoBookingFragment adapterFragment;
    public InfoBookingManualsRunnable(InfoBookingFragment fragment, InfoBookingFragment adapterFragment) {
        this.fragment = fragment;
        this.adapterFragment = adapterFragment;
    }
    @Override
    public final void run() {
        // A null or empty linkedServices leaves recyclerViewManuals unchanged, so any earlier
        // adapter stays in place.
        if (fragment.linkedServices != null && fragment.linkedServices.size() > 0) {
            if (fragment.getActivity() != null) {
                // The list comes from fragment, while adapterFragment is what ManualsAdapter
                // receives as its second argument; the two may be different instances.
                ManualsAdapter adapterFile = new ManualsAdapter(fragment.linkedServices, adapterFragment);
                fragment.getContext();
                NonScrollableLinearLayoutManager mLayoutManagerFile = new NonScrollableLinearLayoutManager(1);
                fragment.recyclerViewManuals.setLayoutManager(mLayoutManagerFile);
                fragment.recyclerViewManuals.setAdapter(adapterFile);
                fragment.recyclerViewManuals.getAdapter().notifyDataSetChanged();

            }
        }
    }

}
