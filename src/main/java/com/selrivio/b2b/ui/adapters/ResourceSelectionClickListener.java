/*
 * Handles two kinds of tap, fixed by which constructor is used. Kind 0 toggles a resource in the
 * selectedItems map of the adapter's AvailableListBookingsFragment within a limit, then calls d
 * and postRefreshEvent on the adapter and may send a SelectionEvent on the activity's event bus. Kind
 * 1 hides the soft input of a BookingFragment and dismisses a dialog.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import app.booking.ResourceInfo;
import app.holder.BookingSlot;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;
import com.selrivio.b2b.ui.fragments.BookingFragment;

import java.util.HashMap;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class ResourceSelectionClickListener extends BaseClickListener {
    public final int kind;
    public final Object source, target;

    /**
     * picker and i are accepted but not stored.
     */
    public ResourceSelectionClickListener(AvailableListBookingAdapter adapter, ResourceInfo a, AvailableResourceViewHolder picker, int i) {
        this.kind = 0;
        this.source = adapter;
        this.target = a;
    }

    public ResourceSelectionClickListener(BookingFragment bookingFragment, DialogHolder dialog) {
        this.kind = 1;
        this.source = bookingFragment;
        this.target = dialog;
    }

    @Override
    public final void performAction(View view) {
        switch (kind) {
            case 0: {
                AvailableListBookingAdapter adapter = (AvailableListBookingAdapter) source;
                ResourceInfo a = (ResourceInfo) target;

                // The selection limit is read from the adapter's maxSelection.
                int selectionLimits = adapter.maxSelection;
                AvailableListBookingsFragment fragment = adapter.fragment;
                HashMap selected = fragment.selectedBookings;
                String id = a.getId();
                // find-slot results are keyed by resource and start date
                if (fragment.isBookingOrganizer) {
                    SearchedUserInfoList_ userInfo = (SearchedUserInfoList_) a;
                    // Example: resource "r1" at two start dates gets keys "r1_<date1>" and
                    // "r1_<date2>", so each start can be selected separately.
                    id += "_" + userInfo.getBookingStartDate().toString();
                }
                if (!fragment.isVotingActive) { //single selection
                    if (selected.containsKey(id))
                        selected.clear(); //already selected => deselecting on single selection
                    else if (selected.size() <= selectionLimits) {
                        // In single mode a new choice replaces the old one only while the map size
                        // is at most the limit; with a limit of 0 and nothing selected, 0 <= 0
                        // still lets one entry in.
                        selected.clear(); //only a single option can be selected
                        selected.put(id, a);
                    }
                } else { //multiple selection
                    // In multiple mode an entry is added only while the size is below the limit;
                    // with a limit of 3 and three selected, a fourth tap changes nothing.
                    if (selected.containsKey(id))
                        selected.remove(id); //already selected => deselecting on multiple selection
                    else if (selected.size() < selectionLimits) //adding only while below the limit
                        selected.put(id, a);
                }
                fragment.selectedBookings = selected;
                adapter.notifyDataSetChanged();
                adapter.postRefreshEvent();
                if (!fragment.selectionInProgress) {
                    // SelectionEvent(1, a) is passed to d on the activity-scoped bus after every tap,
                    // including deselections and ignored taps, unless silentSelection is set.
                    EventBusActivityScope.getDefault(fragment.getActivity()).post(new events.SelectionEvent(1, a));
                }
                break;
            }
            default: {
                // Kind 1 hides the soft input before dismissing the dialog.
                BookingFragment fragment_event = (BookingFragment) source;
                fragment_event.hideSoftInput();
                ((DialogHolder) target).dismiss();
            }
        }
    }
}
