/*
 * Filters the supervised resources list by name for its search box: a case-insensitive substring
 * test on each resource's name over the adapter's full items; an empty query keeps them all. The
 * result becomes the shown list and the fragment's empty state follows it.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Filter;

import java.util.ArrayList;

import app.booking.ResourceInfo;

public final class SupervisedResourcesFilter extends Filter {
    public final SupervisedResourcesAdapter adapter;

    public SupervisedResourcesFilter(SupervisedResourcesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        ArrayList filtered = new ArrayList();
        if (charSequence != null && charSequence.length() != 0) {
            String query = charSequence.toString().toLowerCase();
            for (Object item : this.adapter.items) {
                if (((ResourceInfo) item).getName().toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
        } else {
            filtered.addAll(this.adapter.items);
        }
        results.count = filtered.size();
        results.values = filtered;
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults results) {
        this.adapter.filteredItems = (ArrayList) results.values;
        this.adapter.fragment.setEmptyState(this.adapter.filteredItems.isEmpty());
        this.adapter.notifyDataSetChanged();
    }
}
