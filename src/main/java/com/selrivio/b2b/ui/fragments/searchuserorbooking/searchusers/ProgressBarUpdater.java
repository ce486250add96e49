/*
 * Shows or hides the search progress bar from the fragment's paging counters, reaching the
 * fragment through the callback that schedules this task.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

/**
 * A {@link Runnable} task used by {@link FindContactsCallback} to update the visibility of the
 * progress bar shown during paged contact loading in {@link ContactFragment}.
 * <p>
 * When executed, it evaluates the pagination state:
 * <ul>
 *     <li>If {@code totalPages > currentPage && totalPages > 1}, the progress bar is made visible.</li>
 *     <li>Otherwise, the progress bar is hidden.</li>
 * </ul>
 */
public final class ProgressBarUpdater implements Runnable {
    public final /* synthetic */ FindContactsCallback holder;

    /**
     * Constructs a new runnable for updating the progress bar state.
     *
     * @param holder the parent {@link FindContactsCallback} holding the fragment reference
     */
    public ProgressBarUpdater(FindContactsCallback holder) {
        this.holder = holder;
    }

    /**
     * Toggles the progress bar's visibility.
     */
    @Override
    public final void run() {
        FindContactsCallback findContactsCallback = this.holder;
        // The fragment reference comes from the callback's field rather than being stored here.
        ContactFragment contactFragment = findContactsCallback.fragment;
        int totalPages = contactFragment.totalPages;
        // Both counters are read when run executes. Example: totalPages 3 with currentPage 1 shows
        // the bar, and totalPages 3 with currentPage 3 hides it. totalPages 1 with currentPage 0
        // also hides it, because a single page never shows the bar.
        if (totalPages > contactFragment.currentPage && totalPages > 1) {
            contactFragment.progressBarSearching.setVisibility(View.VISIBLE);
        } else {
            contactFragment.progressBarSearching.setVisibility(View.GONE);
        }
    }
}
