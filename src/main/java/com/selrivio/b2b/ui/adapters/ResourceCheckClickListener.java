/*
 * Check box click of AssignAttendeesToResourceAdapter: records the clicked attendee as the
 * adapter's selectedAttendee and keeps only that attendee checked (matched by user id, as
 * ProfileImageClickListener kind 1 does for AssignAttendeesAdapter), then redraws the list.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class ResourceCheckClickListener implements View.OnClickListener {
    public final AssignAttendeesToResourceAdapter adapter;
    public final AssignAttendeesToResourceAdapter.CheckableAttendee attendee;

    public ResourceCheckClickListener(AssignAttendeesToResourceAdapter adapter, AssignAttendeesToResourceAdapter.CheckableAttendee attendee) {
        this.adapter = adapter;
        this.attendee = attendee;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedAttendee = this.attendee;
        String id = this.attendee.getUserInfo().getId();
        for (AssignAttendeesToResourceAdapter.CheckableAttendee it : this.adapter.attendees) {
            it.setChecked(it.getUserInfo().getId().equals(id));
        }
        this.adapter.notifyDataSetChanged();
    }
}
