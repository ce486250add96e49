package com.selrivio.b2b.ui.adapters;

import android.widget.Filter;

import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesListFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ShowEmptyStateRunnable;

import java.util.ArrayList;
import java.util.Iterator;

import app.booking.ResourceInfo;

/**
 * Filters the adapter's resources by name for a search box. performFiltering builds the result
 * from originalResources and never changes it, and publishResults then swaps the visible list,
 * tells the fragment whether to show its empty state and refreshes the adapter. Under the Filter
 * contract the first step runs on a worker thread and the second on the main thread.
 */
public final class ResourcesFilter extends Filter {
    public final ResourcesListAdapter adapter;

    public ResourcesFilter(ResourcesListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults results = new Filter.FilterResults();
        ResourcesListAdapter listAdapter = this.adapter;
        // A null or empty query returns the original list itself, not a copy, so displayedItems
        // and originalResources then share one list.
        if (charSequence != null && charSequence.length() != 0) {
            // Matching is a case-insensitive substring test on the name; for example the query
            // "sala" matches "Sala 2" and "Gran SALA".
            String pattern = charSequence.toString().toLowerCase();
            ArrayList filteredItems = new ArrayList();
            Iterator iterator = listAdapter.originalResources.iterator();
            while (iterator.hasNext()) {
                ResourceInfo resource = (ResourceInfo) iterator.next();
                // getName must not return null, or the whole filtering pass throws.
                if (resource.getName().toLowerCase().contains(pattern)) {
                    filteredItems.add(resource);
                }
            }
            results.count = filteredItems.size();
            results.values = filteredItems;
        } else {
            results.count = listAdapter.originalResources.size();
            results.values = listAdapter.originalResources;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // values always holds an ArrayList here, because performFiltering stores one in both
        // branches.
        ArrayList filteredItems = (ArrayList) filterResults.values;
        ResourcesListAdapter listAdapter = this.adapter;
        listAdapter.displayedItems = filteredItems;
        ResourcesListFragment fragment = listAdapter.fragment;
        // The empty state is shown only when no resource matched; for example a query that matches
        // nothing gives true.
        boolean emptyResults = filteredItems.size() == 0;
        fragment.getActivity().runOnUiThread(new Thread(new ShowEmptyStateRunnable(fragment, emptyResults)));
        // The whole list is redrawn because the contents can change in any way between queries.
        listAdapter.notifyDataSetChanged();
    }
}
