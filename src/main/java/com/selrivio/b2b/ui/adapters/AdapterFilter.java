/*
 * Filters the resources of SupervisedResourcesAdapter by a case-insensitive substring of each
 * resource's name, always searching the adapter's filteredItems list. The result then replaces
 * adapter.items, the adapter refreshes, and the fragment's empty state follows the new size.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Filter;

import app.booking.ResourceInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdapterFilter extends Filter {
  public final SupervisedResourcesAdapter adapter;

  public AdapterFilter(SupervisedResourcesAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Filter.FilterResults performFiltering(CharSequence constraint) {
    Filter.FilterResults filterResults = new Filter.FilterResults();
    // Null or empty text returns filteredItems itself, so after publishing, items and
    // filteredItems are the same list.
    if (constraint != null && constraint.length() != 0) {
      String filterString = constraint.toString().toLowerCase();
      ArrayList filtersItems = new ArrayList();
      ArrayList paramList = this.adapter.filteredItems;
      Iterator iterator = paramList.iterator();
      while (true) {
        if (iterator.hasNext()) {
          ResourceInfo filterable = (ResourceInfo) iterator.next();
          // For example, "Room" becomes "room" and matches "Meeting ROOM 2". A resource with a
          // null name throws here.
          if (filterable.getName().toLowerCase().contains(filterString))
            filtersItems.add(filterable);
          continue;
        }
        filterResults.count = filtersItems.size();
        filterResults.values = filtersItems;
        break;
      }
    } else {
      filterResults.count = this.adapter.filteredItems.size();
      filterResults.values = this.adapter.filteredItems;
    }
    return filterResults;
  }

  @Override
  public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
    // Filter runs publishResults on the UI thread, so the views can be updated directly here.
    this.adapter.items = (ArrayList) filterResults.values;
    SupervisedResourcesAdapter adapter = this.adapter;
    adapter.notifyDataSetChanged();
    this.adapter.fragment.setEmptyState((this.adapter.items.size() == 0));
  }
}
