/*
 * Merged UI-thread task for an AddAttendeesAdapter, switching on kind:
 * 0 adds the payload (a CheckableAttendee) as a new row at the end of the adapter's list and
 * redraws the list (ContactFragment.addExternalAttendee, for a guest known only by email).
 */
package com.selrivio.b2b.ui.adapters;

import java.util.ArrayList;

public final class AttendeeAdapterRunnable implements Runnable {
    public final AddAttendeesAdapter adapter;
    public final int kind;
    public final Object payload;

    public AttendeeAdapterRunnable(AddAttendeesAdapter adapter, int kind, Object payload) {
        this.adapter = adapter;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (adapter.attendees == null) {
                    adapter.attendees = new ArrayList<>();
                }
                adapter.attendees.add((AddAttendeesAdapter.CheckableAttendee) payload);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
