/*
 * Fills the parent's resource card list with the given resources. It sorts them in place and wraps
 * them in a new ManualsAdapter, which it stores as the parent's adapter. It attaches that adapter
 * to the recycler view along with a new layout manager, and adds a ResourceScrollListener.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingComparator;
import com.selrivio.b2b.ui.adapters.ManualsAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class ResourceListSetupRunnable implements Runnable {

    public final ArrayList resources;

    public final ResourcesSearchingFragmentParent parent;

    public ResourceListSetupRunnable(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent, ArrayList arrayList) {
        this.parent = resourcesSearchingFragmentParent;
        this.resources = arrayList;
    }

    @Override
    public final void run() {
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        // Without a context the fragment is not attached. The list is then left as it was and the
        // resources stay unsorted.
        if (resourcesSearchingFragmentParent.getContext() == null) {
            return;
        }
        // The sort changes the caller's list, and that same list becomes the adapter's items.
        // ResourceScrollListener later reads items from it by adapter position.
        Collections.sort(this.resources, new SupervisedBookingComparator(2));
        ArrayList resources = this.resources;
        ManualsAdapter manualsAdapter = new ManualsAdapter(1);
        manualsAdapter.items = resources;
        resourcesSearchingFragmentParent.adapter = manualsAdapter;
        // The adapter gets the parent's current activity, which is null if the fragment has just
        // lost it.
        manualsAdapter.fragment = resourcesSearchingFragmentParent.getActivity();
        resourcesSearchingFragmentParent.getContext();
        resourcesSearchingFragmentParent.recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        resourcesSearchingFragmentParent.recyclerView.setAdapter(resourcesSearchingFragmentParent.adapter);
        resourcesSearchingFragmentParent.recyclerView.addOnScrollListener(new ResourceScrollListener(this));
    }
}
