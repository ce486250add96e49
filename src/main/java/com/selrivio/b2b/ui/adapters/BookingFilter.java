/*
 * Runs the adapter's search in two phases. performFiltering builds a case-insensitive name match
 * over adapter.items. publishResults swaps the result into adapter.filteredItems, shows or hides
 * the fragment's no-results message and calls adapter.d(). A null or empty query returns
 * adapter.items itself, not a copy.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Filter;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;

import app.booking.ResourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtering of search results on booker 2.0.
 * Filtered list is created based on the query string, and then the filteredItems
 * variable of {@link AvailableListBookingAdapter adapter} is replaced.
 **/
public final class BookingFilter extends Filter {
    public final AvailableListBookingAdapter adapter;

    public BookingFilter(AvailableListBookingAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Filters adapter result list using a query string.
     *
     * @param constraint query string (search query on search bar)
     * @return new FilterResults object with a list of filtered items and the size of that list
     **/
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final AvailableListBookingAdapter adapter2 = this.adapter;
        final FilterResults results = new FilterResults();
        if (constraint != null && constraint.length() != 0) {
            // Both sides are lowercased with the default locale and matched as a substring
            // anywhere in the name, so the query "ROO" matches "Meeting Room".
            final String query = constraint.toString().toLowerCase();
            final List<ResourceInfo> list = new ArrayList<>();
            for (Object filtered : adapter2.items) {
                // Entries that are not BookableItem never match, so any other item type in
                // adapter.items drops out of a non-empty search.
                if (filtered instanceof ResourceInfo && ((ResourceInfo) filtered).getName().toLowerCase().contains(query)) {
                    list.add((ResourceInfo) filtered);
                }
            }
            results.count = list.size();
            results.values = list;
        } else {
            // With no query every entry is kept, including non-BookableItem ones, and the list
            // object is shared with adapter.items.
            results.count = adapter2.items.size();
            results.values = adapter2.items;
        }
        return results;
    }

    /**
     * Sets {@link AvailableListBookingAdapter#filteredItems filteredItems} to filtered items and
     * shows the no results message when the filtered list is empty, hiding it otherwise.
     *
     * @param results contains list from {@link #performFiltering performFiltering}
     **/
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        AvailableListBookingsFragment fragment = adapter.fragment;
        // Only the visible list is replaced; adapter.items is left unchanged, so each search
        // starts again from the full list.
        adapter.filteredItems = (ArrayList) results.values;
        // Both branches pass the same string and differ only in the flag: true for zero matches,
        // false otherwise.
        if (adapter.filteredItems.size() == 0) {
            String mStringNoRecords = fragment.getResources().getString(R.string.no_search_results_text);
            fragment.showNoResults(mStringNoRecords, true);
        } else {
            String mStringNoRecords = fragment.getResources().getString(R.string.no_search_results_text);
            fragment.showNoResults(mStringNoRecords, false);
        }
        // Called last, after filteredItems and the message have been updated.
        adapter.notifyDataSetChanged();
    }
}
