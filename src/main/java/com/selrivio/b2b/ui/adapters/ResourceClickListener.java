/*
 * Runs one of six click actions, chosen by the integer `type` fixed at construction. Each action
 * casts the stored `target` and `payload` to the classes it expects. Type 0 toggles an attendee's
 * checked state in an adapter's list. Type 1 updates a fragment's map of selected bookings. Type 2
 * posts a resource event, type 3 hands a booking click to its adapter, and type 4 opens a manual's
 * URL. Any other type opens the supervised booking details for a result.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;
import app.booking.BookingEvent;
import app.booking.ResourceInfo;
import app.holder.ResourceEvent;
import events.SelectionEvent;

import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Manual;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;

import java.util.ArrayList;
import java.util.HashMap;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

public final class ResourceClickListener extends BaseClickListener {
    // Selects which of the click actions below this listener performs
    public final int type;
    /**
     * Both fields are cast at click time according to `type`, so a listener built with a
     * mismatched target or payload fails with a ClassCastException only when clicked.
     */
    public final Object target;
    public final Object payload;

    /**
     * The arguments come in the order target, type, payload.
     */
    public ResourceClickListener(Object obj, int i10, Object obj2) {
        this.type = i10;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        switch (this.type) {
            case 0: {
                // Toggles the checked state of an attendee and refreshes its row
                ManualsAdapter adapter = (ManualsAdapter) this.target;
                AddAttendeesFindSlotAdapter.CheckableAttendee attendee = (AddAttendeesFindSlotAdapter.CheckableAttendee) this.payload;
                String email = attendee.email;
                String id = attendee.id;
                // The new state is the inverse of the clicked item's state, and the image URL is
                // taken from the clicked item rather than from the matched row.
                boolean checked = !attendee.checked;
                String imageUrl = attendee.getImageUrl();
                ArrayList attendees = (ArrayList) adapter.items;
                Log.d("AddAtAdapterfindslot", "updateItemStatus email = " + email + " checked = " + checked);
                // Rows are matched by email and only the first match is replaced, with a new
                // object. A null email on the clicked item leaves the list untouched.
                if (email != null) {
                    int size = attendees.size();
                    for (int index = 0; index < size; index++) {
                        AddAttendeesFindSlotAdapter.CheckableAttendee current = (AddAttendeesFindSlotAdapter.CheckableAttendee) attendees.get(index);
                        if (email.equals(current.email)) {
                            attendees.set(index, new AddAttendeesFindSlotAdapter.CheckableAttendee(email, id, checked, current.name, imageUrl));
                            Boolean changePayload = checked;
                            // Passing the new state as the change payload lets the adapter rebind
                            // just this one row instead of the whole list.
                            adapter.notifyItemRangeChanged(index, 1, changePayload);
                            return;
                        }
                    }
                }
                return;
            }
            case 1: {
                // Updates the selection of available bookings, respecting the maximum selection size
                AvailableListBookingAdapter adapter = (AvailableListBookingAdapter) this.target;
                ResourceInfo resource = (ResourceInfo) this.payload;
                int maxSelection = adapter.maxSelection;
                AvailableListBookingsFragment fragment = adapter.fragment;
                HashMap selectedItems = fragment.selectedBookings;
                String id = resource.getId();
                // With dates in the key, resource "42" on two days gives two separate keys such as
                // "42_<start date>", so each day can be selected on its own. This path requires
                // the payload to be a SearchedUserInfoList_.
                if (fragment.isBookingOrganizer) {
                    id = resource.getId() + "_" + ((SearchedUserInfoList_) resource).getBookingStartDate().toString();
                }
                // In single mode, clicking the selected item clears the selection; otherwise the
                // clicked item replaces it. In multiple mode, a click toggles the item, but adds
                // it only while fewer than maxSelection are held. For example, with max 3 and
                // three selected, a fourth unselected item is ignored.
                if (!fragment.isVotingActive) {
                    if (selectedItems.containsKey(id)) {
                        selectedItems.clear();
                    } else if (selectedItems.size() <= maxSelection) {
                        selectedItems.clear();
                        selectedItems.put(id, resource);
                    }
                } else if (selectedItems.containsKey(id)) {
                    selectedItems.remove(id);
                } else if (selectedItems.size() < maxSelection) {
                    selectedItems.put(id, resource);
                }
                fragment.selectedBookings = selectedItems;
                // The rows are refreshed before the selection-change hook runs, so the hook sees
                // the updated map.
                adapter.notifyDataSetChanged();
                adapter.postRefreshEvent();
                // The SelectionEvent goes on the bus scoped to the fragment's activity and is
                // skipped when silentSelection is set.
                if (!fragment.selectionInProgress) {
                    EventBusActivityScope.getDefault(fragment.getActivity()).post(new SelectionEvent(1, resource));
                }
                return;
            }
            case 2:
                // The event is posted on the bus scoped to the adapter's host, which must be a
                // FragmentActivity.
                EventBusActivityScope.getDefault((FragmentActivity) ((ManualsAdapter) this.target).fragment)
                        .post(new ResourceEvent((Resource) this.payload));
                return;
            case 3: {
                FindSlotAdapter2 adapter = (FindSlotAdapter2) this.target;
                ArrayList entries = adapter.declinedVotes;
                // A click does nothing until the adapter's entry list has been set.
                if (entries != null) {
                    FindSlotAdapter2.showAttendees(adapter, (BookingEvent) this.payload, entries);
                }
                return;
            }
            case 4: {
                // The manual's URL is opened with a VIEW intent started from the host, which must
                // be a BaseFragment.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((Manual) this.payload).getUrl()));
                ((BaseFragment) ((ManualsAdapter) this.target).fragment).startActivity(intent);
                return;
            }
            default: {
                // Opens the supervised booking details and starts the attendee assignment
                Bundle args = (Bundle) this.payload;
                // Setting the flag on the incoming bundle before copying it means the new
                // fragment's arguments always carry true for this key.
                args.putBoolean("ARG_LAUNCH_ASSIGN_ATTENDEES_PROCESS", true);
                SupportFragment homeFragment = (HomeFragment) this.target;
                InfoSupervisedBookingFragment fragment = new InfoSupervisedBookingFragment();
                Bundle bundle = new Bundle();
                // Missing values fall back to an empty booking id, date 0 and the OPTIONAL access
                // control type.
                bundle.putString("ARG_PARAM_BOOKING_ID", args.getString("BUNDLE_CODE_SUPERVISED_BOOKING_ID", ""));
                bundle.putLong("ARG_PARAM_BOOKING_DATE", args.getLong("BUNDLE_CODE_SUPERVISED_BOOKING_DATE", 0L));
                bundle.putString("ARG_PARAM_BOOKING_ACCESS_CONTROL_TYPE",
                        args.getString("BUNDLE_CODE_SUPERVISED_ACCESS_CONTROL_TYPE",
                                SupervisedBookingInfo.AccessControlType.OPTIONAL.getType()));
                bundle.putBoolean("ARG_PARAM_MESSAGE", true);
                bundle.putBoolean("ARG_LAUNCH_ASSIGN_ATTENDEES_PROCESS",
                        args.getBoolean("ARG_LAUNCH_ASSIGN_ATTENDEES_PROCESS", false));
                fragment.setArguments(bundle);
                // Request code 112 lets HomeFragment tell this result apart when the details
                // fragment returns.
                homeFragment.startForResult(fragment, 112);
                return;
            }
        }
    }

    /**
     * This constructor always builds the booking-selection action (type 1). The holder and index
     * arguments are not stored.
     */
    public ResourceClickListener(AvailableListBookingAdapter adapter, ResourceInfo resource, BookingViewHolder holder, int i10) {
        this.type = 1;
        this.target = adapter;
        this.payload = resource;
    }
}
