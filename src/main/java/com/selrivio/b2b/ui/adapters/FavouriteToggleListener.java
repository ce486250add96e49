/*
 * Adds or removes an attendee as a favourite user when the row's second checkbox is clicked. The
 * checkbox's state decides which request is queued on the ContactFragment's logger service, using
 * the AUTHTOKEN stored in Hawk as a bearer token. A loading view is shown before the request is
 * queued, and the callbacks receive the fragment and the attendee's email to handle the response.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.activities.CallbackDispatcher;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.AddFavouriteCallback;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.orhanobut.hawk.Hawk;

public final class FavouriteToggleListener
        extends BaseClickListener {

    public final AddAttendeesAdapter.CheckableAttendee attendee;
    public final AddAttendeesAdapter owner;
    public final AttendeeViewHolder holder;

    public FavouriteToggleListener(AddAttendeesAdapter addAttendeesAdapter, AttendeeViewHolder holder, AddAttendeesAdapter.CheckableAttendee attendee) {
        this.owner = addAttendeesAdapter;
        this.holder = holder;
        this.attendee = attendee;
    }

    @Override
    public final void performAction(View view) {
        // The owning adapter's fragment must be a ContactFragment, because it is cast without a
        // check.
        ContactFragment baseFragment = (ContactFragment) owner.fragment;
        boolean isChecked = holder.secondCheckBox.isChecked();
        AddAttendeesAdapter.CheckableAttendee attendee = this.attendee;
        String idUser = attendee.getIdUser();
        String email = attendee.getEmail();
        // An attendee with an empty user id sends no request and shows no loading view.
        if ("".equals(idUser)) {
            return;
        }
        // Checked means add; unchecked means remove through a CallbackDispatcher with selector 2.
        // Both branches require a token to be stored.
        if (isChecked) {
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            baseFragment.showLoadingView(true, false);
            baseFragment.logger.addContact("Bearer " + authToken.getToken(), "ANDROID/3.11.7", idUser).enqueue(new AddFavouriteCallback(baseFragment, email));
        }
        else {
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            baseFragment.showLoadingView(true, false);
            baseFragment.logger.deleteContact("Bearer " + authToken.getToken(), "ANDROID/3.11.7", idUser).enqueue(new CallbackDispatcher(baseFragment, 2, email));
        }
    }
}
