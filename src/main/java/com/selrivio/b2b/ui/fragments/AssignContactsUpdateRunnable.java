/*
 * Rebuilds the contact-assignment screen from the fragment's current data. It refills three
 * recycler views, can scroll one of them to a position, and then shows or hides four layouts based
 * on list sizes and the search text. All state lives on the fragment and is only read here, so the
 * fragment's views and collections must already be set up. Because it touches views, it has to run
 * on the UI thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AssignContactsUpdateRunnable implements Runnable {
    public final AssignContactFragment fragment;
    public final RecyclerView view;
    public final int position;

    public AssignContactsUpdateRunnable(final AssignContactFragment fragment, final RecyclerView view, final int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // Copies the pending-contact map's values into a fresh list, so the favourites list gets
        // its own collection; with a null map that list is filled with nothing.
        ArrayList newContacts = new ArrayList<>();
        if (this.fragment.pendingContacts != null) {
            newContacts.addAll(this.fragment.pendingContacts.values());
        }
        // The favourites list is filled from the copied pending contacts with the FAVOURITE
        // filter, while the attendee and search lists below both use the ANY filter.
        this.fragment.populateList(this.fragment.recyclerViewFavourites, newContacts, true, false, AssignContactFragment.ContactFilter.FAVOURITE, true);
        this.fragment.populateList(this.fragment.recyclerView, this.fragment.attendees, false, false, AssignContactFragment.ContactFilter.ANY, true);
        this.fragment.populateList(this.fragment.recyclerViewSearch, this.fragment.pendingAttendees, false, false, AssignContactFragment.ContactFilter.ANY, true);
        // A position of -1 means there is no scroll target; otherwise FocusRunnable is posted to
        // run 50 ms later, after the populateList calls above have returned.
        if (this.view != null && this.position != -1) {
            this.view.postDelayed(new FocusRunnable(this.position, 0, this.view), 50);
        }

        if (this.fragment.attendees.size() > 0)
            this.fragment.layoutInvitados.setVisibility(View.VISIBLE);
        else
            this.fragment.layoutInvitados.setVisibility(View.GONE);

        // The no-results layout appears only when there are no attendees and the fragment is in
        // mode 2; in any other mode an empty attendee list shows nothing.
        if (this.fragment.attendees.size() == 0 && this.fragment.mode == 2)
            this.fragment.layoutnoresults.setVisibility(View.VISIBLE);
        else
            this.fragment.layoutnoresults.setVisibility(View.GONE);

        if (this.fragment.pendingContacts.size() > 0)
            this.fragment.favouritesLayout.setVisibility(View.VISIBLE);
        else
            this.fragment.favouritesLayout.setVisibility(View.GONE);

        // The add-users hint shows only when there are no pending contacts and the search box is
        // empty; typing a single character hides it.
        if (this.fragment.pendingContacts.size() == 0 && this.fragment.autoCompleteTextView.getText().length() == 0)
            this.fragment.layoutaddusersinfo.setVisibility(View.VISIBLE);
        else
            this.fragment.layoutaddusersinfo.setVisibility(View.GONE);
    }
}
