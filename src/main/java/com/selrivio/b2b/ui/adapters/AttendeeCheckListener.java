/*
 * Tap on an attendee's required star in the find-slot attendees list: the attendee's checked
 * (required) flag follows the tap and its row is rebound.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class AttendeeCheckListener implements View.OnClickListener {
    public final AddAttendeesFindSlotAdapter adapter;
    public final AddAttendeesFindSlotAdapter.CheckableAttendee attendee;

    public AttendeeCheckListener(AddAttendeesFindSlotAdapter adapter, AddAttendeesFindSlotAdapter.CheckableAttendee attendee) {
        this.adapter = adapter;
        this.attendee = attendee;
    }

    @Override
    public final void onClick(View view) {
        this.attendee.setChecked(!this.attendee.isChecked());
        this.adapter.notifyItemChanged(this.adapter.attendees.indexOf(this.attendee));
    }
}
