/*
 * Text watcher shared by three fragments, with kind choosing the fragment and behaviour: kind 0
 * drives the contact search of AssignContactFragment, kind 1 forwards edits to
 * BookingFragment.onTextRegionChanged, and any other kind refreshes the save button of
 * EditSupervisedBookingFragment. Android calls onTextChanged before afterTextChanged for each
 * edit, and for the contact search that order forms a debounce. The first call resets paging,
 * clears results and cancels any pending search timer; the second starts a new one-second timer
 * once the text has at least three characters.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.R;

import java.util.ArrayList;
import java.util.Timer;

import me.yokeyword.fragmentation.SupportFragment;

public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Cast to the fragment matching kind when used, so a mismatched pair throws ClassCastException
     * on the first edit.
     */
    public final SupportFragment fragment;

    public SearchTextWatcher(SupportFragment supportFragment, int i4) {
        this.kind = i4;
        this.fragment = supportFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                AssignContactFragment assignContactFragment = (AssignContactFragment) this.fragment;
                int i5 = AssignContactFragment.NO_MODE;
                // Search starts after a short delay once at least 3 characters are typed
                if (editable.length() >= 3) {
                    // While a search is pending, the list, no-results, info and guest layouts are
                    // hidden (8 is View.GONE), and the search layout and its progress bar are
                    // shown (0 is View.VISIBLE).
                    assignContactFragment.layoutList.setVisibility(8);
                    assignContactFragment.layoutnoresults.setVisibility(8);
                    assignContactFragment.layoutaddusersinfo.setVisibility(8);
                    assignContactFragment.layoutInvitados.setVisibility(8);
                    assignContactFragment.layoutSearch.setVisibility(0);
                    assignContactFragment.progressBarSearching.setVisibility(0);
                    assignContactFragment.searchTimer = new Timer();
                    assignContactFragment.searchTimer.schedule(new SearchTimerTask(assignContactFragment, editable), 1000L);
                } else {
                    // Under three characters no search is scheduled: the favourites layout shows
                    // if contacts are already pending, otherwise the add-users hint shows.
                    if (assignContactFragment.pendingContacts.size() > 0) {
                        assignContactFragment.layoutaddusersinfo.setVisibility(8);
                        assignContactFragment.favouritesLayout.setVisibility(0);
                    } else {
                        assignContactFragment.layoutaddusersinfo.setVisibility(0);
                        assignContactFragment.favouritesLayout.setVisibility(8);
                    }
                    // Mode 2 hides the no-results placeholder and the guest layout; other modes
                    // show the placeholder and, when attached, post AssignContactsUpdateRunnable
                    // to the UI thread.
                    if (assignContactFragment.mode != 2) {
                        assignContactFragment.layoutnoresults.setVisibility(0);
                        assignContactFragment.imgUser.setImageDrawable(assignContactFragment.getResources().getDrawable(R.drawable.undrawpeoplesearchre5rre));
                        assignContactFragment.txtNoReservas.setText(assignContactFragment.getContext().getResources().getString(R.string.noaddeduserlist));
                    } else {
                        assignContactFragment.layoutnoresults.setVisibility(8);
                    }
                    assignContactFragment.layoutSearch.setVisibility(8);
                    assignContactFragment.layoutList.setVisibility(0);
                    if (assignContactFragment.mode == 2) {
                        assignContactFragment.layoutInvitados.setVisibility(8);
                    } else if (assignContactFragment.getActivity() != null) {
                        assignContactFragment.getActivity().runOnUiThread(new Thread(new AssignContactsUpdateRunnable(assignContactFragment, null, -1)));
                    }
                }
                return;
            case 1:
                return;
            default:
                ((EditSupervisedBookingFragment) this.fragment).updateSaveButton();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i4, int i5, int i6) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i4, int i5, int i6) {
        switch (this.kind) {
            case 0:
                AssignContactFragment assignContactFragment = (AssignContactFragment) this.fragment;
                // Every edit resets paging and the search request count and drops pending
                // attendees before repopulating the search list.
                assignContactFragment.page = 0;
                assignContactFragment.searchRequestCount = 0;
                assignContactFragment.pendingAttendees = new ArrayList<>();
                assignContactFragment.populateList(assignContactFragment.recyclerViewSearch, null, true, false, AssignContactFragment.ContactFilter.ANY, true);
                Drawable drawable = assignContactFragment.getResources().getDrawable(R.drawable.ic_search);
                // A non-empty field swaps the search icon for a cancel icon at the end position;
                // when an end drawable is set, the field is marked important for accessibility
                // (1).
                if (charSequence.length() > 0) {
                    drawable = assignContactFragment.getResources().getDrawable(R.drawable.ic_cancel_stroke_black);
                }
                assignContactFragment.autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                if (assignContactFragment.autoCompleteTextView.getCompoundDrawables()[2] != null) {
                    assignContactFragment.autoCompleteTextView.setImportantForAccessibility(1);
                }
                // Cancelling here stops a search scheduled by the previous edit; afterTextChanged
                // then decides whether to schedule a new one.
                Timer timer = assignContactFragment.searchTimer;
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            case 1:
                ((BookingFragment) this.fragment).onTextRegionChanged();
                return;
            default:
                return;
        }
    }
}
