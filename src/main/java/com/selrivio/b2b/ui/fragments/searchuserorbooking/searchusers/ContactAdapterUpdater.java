/*
 * Binds a list of attendees to a RecyclerView and reuses the adapter when one is already set. It
 * then calls the fragment's applyBranding, updateSelectionState and updateActionViews, in that
 * order.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;

import java.util.ArrayList;

/**
 * A {@link Runnable} task used by {@link ContactFragment} to show a list of attendees in a
 * {@link RecyclerView}.
 * <p>
 * In the run method:
 * <ol>
 *     <li>If the RecyclerView does not yet have an adapter, a new {@link AddAttendeesAdapter} is created and assigned.</li>
 *     <li>If the adapter is already present, its dataset ({@code attendees}) is replaced.</li>
 *     <li>In both cases, {@code notifyDataSetChanged()} is called to refresh the UI.</li>
 *     <li>Afterwards the fragment's dependent views are updated.</li>
 * </ol>
 */
public final class ContactAdapterUpdater implements Runnable {

    public final /* synthetic */ RecyclerView recyclerView;
    public final /* synthetic */ ArrayList list;
    public final /* synthetic */ ContactFragment fragment;

    /**
     * Constructs a new runnable task to update the attendee adapter in the specified RecyclerView.
     *
     * @param fragment the parent fragment
     * @param recyclerView the RecyclerView whose adapter will be created or updated
     * @param list the attendees to be displayed
     */
    public ContactAdapterUpdater(ContactFragment fragment, RecyclerView recyclerView, ArrayList list) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.list = list;
    }

    /**
     * Refresh the RecyclerView UI.
     *
     * If a RecyclerView has no adapter yet, it creates and sets a new
     * {@link AddAttendeesAdapter} with the given list and the fragment's mode.
     * If one exists, it just updates the dataset.
     *
     * Finally, it refreshes the fragment's dependent views.
     */
    @Override
    public final void run() {
        int primaryColor = android.support.v4.media.session.d_2.p();

        RecyclerView recyclerView = this.recyclerView;

        // The cast requires the RecyclerView to hold an AddAttendeesAdapter or no adapter at all;
        // any other adapter type throws ClassCastException.
        AddAttendeesAdapter adapter = (AddAttendeesAdapter) recyclerView.getAdapter();
        ContactFragment fragment = this.fragment;
        ArrayList list = this.list;
        if (adapter == null) {
            // The adapter receives typeAction only when it is created, so later runs against the
            // same RecyclerView keep the original mode even if typeAction changes.
            recyclerView.setAdapter(new AddAttendeesAdapter(fragment,list, fragment.mode));
        } else {
            // Stores the given list reference itself, so the adapter and the caller share the same
            // list object.
            adapter.attendees = list;
        }

        // getAdapter cannot be null here, because the branch above either found an adapter or set
        // one; notifyDataSetChanged then redraws every row on both paths.
        recyclerView.getAdapter().notifyDataSetChanged();
        ContactFragment.updateResourcesCount(fragment);
        ContactFragment.updateAttendeeCountTitle(fragment);
        fragment.updateSaveButton();
    }
}
