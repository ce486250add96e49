/*
 * Drives the search field. Every edit resets paging, clears the search list, swaps the trailing
 * icon and cancels any pending search timer. After the edit, text of three or more characters
 * shows the search layout and schedules a search one second later. Shorter text returns to the
 * contact-list view when invited users or free locations exist. Because onTextChanged cancels the
 * previous timer before afterTextChanged schedules a new one, only the last edit within a second
 * searches: typing "anna" schedules for "ann", cancels it, and searches once for "anna".
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selrivio.b2b.R;

import java.util.ArrayList;
import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {

    public final ContactFragment fragment;

    public SearchTextWatcher(ContactFragment fragment) {
        
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {

        // Three characters is the minimum: "an" never searches, "ann" schedules a search.
        if (text.length() >= 3) {

            this.fragment.layoutList.setVisibility(View.GONE);
            this.fragment.layoutnoresults.setVisibility(View.GONE);
            this.fragment.layoutaddusersinfo.setVisibility(View.GONE);
            this.fragment.layoutInvitados.setVisibility(View.GONE);
            this.fragment.txtAddExternalUser.setVisibility(View.GONE);
            this.fragment.layoutSearch.setVisibility(View.VISIBLE);
            this.fragment.progressBarSearching.setVisibility(View.VISIBLE);
            // A fresh Timer each time; the previous one was already cancelled in onTextChanged, so
            // its task never runs.
            this.fragment.timer = new Timer();
            // The Editable itself is passed rather than a String copy.
            this.fragment.timer.schedule(new SearchTimerTask(this.fragment, text), 1000);

        } else if (this.fragment.attendeeList != null || this.fragment.preselectedLocations != null) {

            // Reached with fewer than 3 characters while invited users or free locations are
            // present.
            this.fragment.txtAddExternalUser.setVisibility(View.VISIBLE);
            // Existing favourites are shown in place of the add-users hint; with none, the hint is
            // shown instead.
            if (this.fragment.favouriteContacts.size() > 0) {
                this.fragment.layoutaddusersinfo.setVisibility(View.GONE);
                this.fragment.favouritesLayout.setVisibility(View.VISIBLE);
            } else {
                this.fragment.layoutaddusersinfo.setVisibility(View.VISIBLE);
                this.fragment.favouritesLayout.setVisibility(View.GONE);
            }

            // Mode 2 hides the empty-list view; every other mode shows it with its image and
            // message.
            if (this.fragment.mode == 2) {
                this.fragment.layoutnoresults.setVisibility(View.GONE);
            } else {

                this.fragment.layoutnoresults.setVisibility(View.VISIBLE);
                this.fragment.imgUser.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.undrawpeoplesearchre5rre));
                this.fragment.txtNoReservas.setText(this.fragment.getContext().getResources().getString(R.string.noaddeduserlist));
            }

            this.fragment.layoutSearch.setVisibility(View.GONE);
            this.fragment.layoutList.setVisibility(View.VISIBLE);
            // With invitations disabled the invited list stays hidden; otherwise a
            // ContactListRefresher built with null and -1 is posted to the UI thread.
            if (this.fragment.mode == 2) {
                this.fragment.layoutInvitados.setVisibility(View.GONE);
            } else if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new Thread(new ContactListRefresher(this.fragment, null, -1)));
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {

        // Any edit restarts paging at page 0 with no known pages, so SearchScrollListener cannot
        // ask for more until a response sets totalPages.
        this.fragment.currentPage = 0;
        this.fragment.totalPages = 0;
        this.fragment.searchResults = new ArrayList();
        this.fragment.setRecyclerContacts(this.fragment.recyclerViewSearch, null, true, false, ContactFragment.ContactFilter.ANY, true);
        Drawable cancelDrawable = this.fragment.getResources().getDrawable(R.drawable.ic_search);
        // Non-empty text shows the delete icon, which ClearTextTouchListener treats as the tap
        // target; empty text shows the search icon.
        if (cs.length() > 0) {
            cancelDrawable = this.fragment.getResources().getDrawable(R.drawable.ic_delete_text);
        }
        this.fragment.autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, cancelDrawable, null);

        // Index 2 of getCompoundDrawables() is the right-hand drawable just set above.
        if (this.fragment.autoCompleteTextView.getCompoundDrawables()[2] != null) {
            this.fragment.autoCompleteTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if (this.fragment.timer != null) {
            this.fragment.timer.cancel();
        }

    }
}
