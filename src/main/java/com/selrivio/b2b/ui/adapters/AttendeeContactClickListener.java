/*
 * On a tap, opens the contact for one attendee by passing its email to openContact on the
 * adapter's fragment. holder stores the AddAttendeesAdapter passed in, and its fragment must be a
 * ContactFragment or the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

public final class AttendeeContactClickListener extends BaseClickListener {
    public final AddAttendeesAdapter holder;
    public final AddAttendeesAdapter.CheckableAttendee attendee;

    public AttendeeContactClickListener(AddAttendeesAdapter adapter, AddAttendeesAdapter.CheckableAttendee attendee) {
        this.holder = adapter;
        this.attendee = attendee;
    }

    @Override
    public final void performAction(View view) {
        ContactFragment fragment = (ContactFragment) holder.fragment;
        fragment.selectContact(attendee.getEmail());
    }
}
