/*
 * Shows or hides the fragment's linearLayoutNoReservas when run, using 0 (VISIBLE) when visible is
 * true and 8 (GONE) otherwise; as a Runnable it can be posted to the UI thread.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

public final class ShowEmptyStateRunnable implements Runnable {
    public final ResourcesListFragment fragment;
    public final boolean visible;
    public ShowEmptyStateRunnable(ResourcesListFragment resourcesListFragment, boolean z) {
        this.fragment = resourcesListFragment;
        this.visible = z;
    }

    @Override
    public final void run() {
        ResourcesListFragment resourcesListFragment = this.fragment;
        resourcesListFragment.linearLayoutNoReservas.setVisibility(this.visible ? 0 : 8);
    }
}
