/*
 * Filters one of two adapters, chosen by filterType. Type 0 narrows a FeaturesAdapter's allItems
 * by each SelectableValue's text; any other value narrows a ServicesToAddAdapter's locations by
 * reservable name. Android's Filter runs performFiltering off the UI thread and then
 * publishResults on it. publishResults swaps in the adapter's visible list, refreshes the adapter
 * and switches the empty-state view. The adapter passed in must match the type, since both methods
 * cast it without a check.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchFilter
        extends Filter {

    public final RecyclerView.Adapter adapter;
    /**
     * 0 selects the FeaturesAdapter path; every other value selects the ServicesToAddAdapter path,
     * in both methods.
     */
    public final int filterType;


    public SearchFilter(RecyclerView.Adapter adapter, int i2) {
        this.filterType = i2;
        this.adapter = adapter;
    }


    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {


        switch (filterType) {
            case 0:

                FeaturesAdapter featuresAdapter = (FeaturesAdapter) this.adapter;
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // Matching is a lowercase substring test: the query "Desk" becomes "desk", which
                // keeps "Standing desk" and drops "Monitor". A null or empty query returns
                // allItems itself rather than a new list.
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = featuresAdapter.allItems.iterator();
                    while (it.hasNext()) {
                        SelectableValue selectableValue = (SelectableValue) it.next();
                        if (selectableValue.value.toString().toLowerCase().contains(lowerCase)) {
                            arrayList.add(selectableValue);
                        }
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                } else {
                    filterResults.count = featuresAdapter.allItems.size();
                    filterResults.values = featuresAdapter.allItems;
                }
                return filterResults;
            default:


                ServicesToAddAdapter servicesToAddAdapter = (ServicesToAddAdapter) this.adapter;
                Filter.FilterResults filterResults4 = new Filter.FilterResults();
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase4 = charSequence.toString().toLowerCase();
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it4 = servicesToAddAdapter.items.iterator();
                    while (it4.hasNext()) {
                        Object item = it4.next();
                        // With a query, items that are not ReservablesBooking are dropped. An
                        // empty query returns locations whole, so those items stay.
                        if (item instanceof ReservablesBooking) {
                            ReservablesBooking bookingEvent = (ReservablesBooking) item;
                            if (bookingEvent.getReservable().getName().toLowerCase().contains(lowerCase4)) {
                                arrayList4.add(bookingEvent);
                            }
                        }
                    }
                    filterResults4.count = arrayList4.size();
                    filterResults4.values = arrayList4;
                } else {
                    filterResults4.count = servicesToAddAdapter.items.size();
                    filterResults4.values = servicesToAddAdapter.items;
                }
                return filterResults4;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {

        switch (filterType) {
            case 0:

                FeaturesAdapter featuresAdapter = (FeaturesAdapter) this.adapter;
                // After an empty query, visibleItems refers to the same list object as allItems.
                featuresAdapter.visibleItems = (ArrayList) filterResults.values;
                featuresAdapter.notifyDataSetChanged();
                // The no-results layout is switched only when the listener is a
                // FeaturesDialogFragment, and a null list counts as empty.
                boolean isEmpty = ((featuresAdapter.visibleItems == null || featuresAdapter.visibleItems.isEmpty())) ? true : false;
                if (featuresAdapter.listener instanceof FeaturesDialogFragment) {
                    FeaturesDialogFragment listener2 = (FeaturesDialogFragment) featuresAdapter.listener;
                    if (isEmpty) {
                        listener2.noResultsLayout.setVisibility(View.VISIBLE);
                    } else {
                        listener2.noResultsLayout.setVisibility(View.GONE);
                    }
                }
                return;
            default:


                ServicesToAddAdapter servicesToAddAdapter = (ServicesToAddAdapter) this.adapter;
                servicesToAddAdapter.filteredItems = (ArrayList) filterResults.values;
                servicesToAddAdapter.notifyDataSetChanged();
                // The fragment shows its empty state exactly when no booking matched.
                servicesToAddAdapter.fragment.setNoServicesVisible(servicesToAddAdapter.filteredItems.size() == 0);
                return;
        }
    }
}
