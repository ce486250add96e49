/*
 * Routes a tap on a list row to the screen behind the adapter that created the listener, choosing
 * the target by the integer kind given at construction. Kind 0 passes an attendee's email to a
 * contact fragment, and kind 1 shows an assigned resource's details. Any other kind toggles a slot
 * id in the find-slot fragment's shared id list, then refreshes that fragment's select button and
 * the adapter. Owner and payload must match the kind, because each branch casts them and a
 * mismatch throws ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.InfoFindSlotBookingFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

import java.util.ArrayList;

import app.booking.BookingEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class for handle onClick action
 */
public final class ClickActionListener extends BaseClickListener {
    /**
     * Chooses the branch in performAction: 0 expects an AddAttendeesAdapter owner, 1 an
     * AssignedResourceAdapter, and any other value a FindSlotAdapter2 with a BookingEvent payload.
     */
    public final int kind;

    /** item bound to the clicked view */
    public final Object payload;

    /** adapter that create listener */
    public final RecyclerView.Adapter owner;

    public ClickActionListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public void performAction(View view) {
        switch(kind) {
            case 0:
                ContactFragment contactFragment = (ContactFragment) ((AddAttendeesAdapter) owner).fragment;
                contactFragment.selectContact(((AddAttendeesAdapter.CheckableAttendee) payload).getEmail());
                return;
            case 1:
                AssignedResourceAdapter adapter = (AssignedResourceAdapter) owner;
                adapter.fragment.showResourceInfo((AssignedResource) payload);
                return;
            default:
                BookingEvent bookingEvent = (BookingEvent) payload;
                FindSlotAdapter2 mapBookingLoader = (FindSlotAdapter2) owner;
                InfoFindSlotBookingFragment fragment = mapBookingLoader.fragment;
                ArrayList<String> events = fragment.attendeeList;
                // Organizers hold at most one id. Tapping the held slot empties the list, and
                // tapping another slot replaces it, so [A] becomes [] on A and [B] on B. No vote
                // is sent on this path.
                if (fragment.isCurrentUserOrganizer()) {
                    if (events.size() > 0 && events.get(0).equals(bookingEvent.getId())) {
                        events.clear();
                    } else {
                        events.clear();
                        events.add(bookingEvent.getId());
                    }
                } else {
                    // Other users toggle ids. A held id is removed and reported as a withdrawn
                    // vote, and the early return stops the code below from adding it back.
                    if (events.size() > 0) {
                        for (int i = 0; i < events.size(); i++) {
                            if (events.get(i).equals(bookingEvent.getId())) {
                                events.remove(i);
                                fragment.updateVote(bookingEvent.getId(), false);
                                fragment.setSelectButtonVisible(events.size() > 0);
                                mapBookingLoader.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    // Reached only when the id was not held, so it is appended and reported as a
                    // positive vote.
                    events.add(bookingEvent.getId());
                    fragment.updateVote(bookingEvent.getId(), true);
                }
                fragment.setSelectButtonVisible(events.size() > 0);
                mapBookingLoader.notifyDataSetChanged();
                return;
        }
    }
}
