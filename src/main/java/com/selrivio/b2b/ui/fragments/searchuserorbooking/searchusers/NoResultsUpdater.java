/*
 * Switches the fragment to its empty-search state by showing the no-results panel and filling its
 * picture and message from resources.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

import com.selrivio.b2b.R;

/**
 * A {@link Runnable} task used by {@link FindContactsCallback} to update the UI when no search
 * results are returned.
 * <p>
 * It performs the following updates:
 * <ul>
 *     <li>Shows the "no results" layout</li>
 *     <li>Sets a search illustration ("undrawsearchingre3ra9")</li>
 *     <li>Sets the "no search results" text</li>
 * </ul>
 */
public final class NoResultsUpdater implements Runnable {
    public final /* synthetic */ FindContactsCallback holder;

    /**
     * Constructs the runnable to present a "no results" message in the UI.
     *
     * @param holder the associated {@link FindContactsCallback} instance
     */
    public NoResultsUpdater(FindContactsCallback holder) {
        this.holder = holder;
    }

    /**
     * Executes the logic to display the "no search results" UI state.
     */
    @Override
    public final void run() {
        FindContactsCallback findContactsCallback = this.holder;
        ContactFragment contactFragment = findContactsCallback.fragment;
        // Only shows the panel; ContactListRefresher hides it again once invitees exist.
        contactFragment.layoutnoresults.setVisibility(View.VISIBLE);
        // getResources needs the fragment attached to a context and throws IllegalStateException
        // otherwise. The one-argument getDrawable applies no theme to the image.
        contactFragment.imgUser.setImageDrawable(contactFragment.getResources().getDrawable(R.drawable.undrawsearchingre3ra9));
        contactFragment.txtNoReservas.setText(contactFragment.getResources().getString(R.string.no_search_results_text));
    }
}
