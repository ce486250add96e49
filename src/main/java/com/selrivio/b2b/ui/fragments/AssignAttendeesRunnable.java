/*
 * Pushes a new attendee list into a RecyclerView for the given AssignContactFragment. On first use
 * it creates an AttendeesAdapter; after that it swaps the list into the existing adapter. Either
 * way, the adapter is told that the whole data set changed.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.AttendeesAdapter;

import java.util.ArrayList;

public final class AssignAttendeesRunnable implements Runnable {
    public final AssignContactFragment fragment;
    public final RecyclerView recyclerView;
    public final ArrayList attendees;

    public AssignAttendeesRunnable(AssignContactFragment fragment, RecyclerView recyclerView, ArrayList attendees) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.attendees = attendees;
    }

    @Override
    public void run() {
        // The first run installs the adapter with the fragment's mode at that moment. Later runs
        // reuse that adapter and only replace its list, so the mode chosen at creation stays in
        // effect.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new AttendeesAdapter(fragment, attendees, fragment.mode));
        } else {
            // Any adapter already attached is assumed to be an AttendeesAdapter; another adapter
            // type would throw ClassCastException here.
            AttendeesAdapter adapter = (AttendeesAdapter) recyclerView.getAdapter();
            adapter.attendees = attendees;

            if (adapter.mode == 3) {
                int i = 0;
                boolean selected = false;
                while (i < attendees.size()) {
                    AddAttendeesAdapter.CheckableAttendee value = (AddAttendeesAdapter.CheckableAttendee) attendees.get(i);
                    if (value.isChecked()) {
                        selected = true;
                        break;
                    }

                    i = i + 1;
                }

            }

        }

        // Reached from both branches, so a freshly created adapter is refreshed as well.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
