/*
 * Shows a snackbar message anchored to a CoordinatorLayout chosen at run time, preferring the
 * parent fragment's layout over the fragment's own.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.application.GlobalApplication;

import search.ParentContactProvider;

/**
 * A {@link Runnable} implementation that displays a Snackbar message within the appropriate
 * layout of {@link ContactFragment}.
 *
 * <p>If the fragment is hosted inside a {@link ParentContactProvider}, it uses that provider's
 * {@code coordinatorLayout}; otherwise, it falls back to the fragment's local
 * {@code coordinatorLayout}.
 * <p>
 * The message is shown using {@link GlobalApplication#showSnackbar}.
 */
public final class ShowSnackbarRunnable implements Runnable {

    public final /* synthetic */ ContactFragment fragment;
    public final /* synthetic */ String message;

    /**
     * Constructs a new Snackbar runnable.
     *
     * @param contactFragment the ContactFragment that owns the snackbar context
     * @param message         the message to show in the snackbar
     */
    public ShowSnackbarRunnable(ContactFragment contactFragment, String message) {
        this.fragment = contactFragment;
        this.message = message;
    }

    /**
     * Shows the snackbar with the provided message in the correct layout context.
     */
    @Override
    public final void run() {
        ContactFragment contactFragment = this.fragment;
        // Read before the check, but used only when the parent is not a ParentContactProvider.
        CoordinatorLayout coordinatorLayout = contactFragment.coordinatorLayout;
        // The parent is looked up when run executes, so a fragment moved under or out of a
        // ParentContactProvider uses its current host. A null parent fails instanceof and falls
        // back to the local coordinatorLayout.
        GlobalApplication.showSnackbar(contactFragment.getParentFragment() instanceof ParentContactProvider
                ? ((ParentContactProvider) contactFragment.getParentFragment()).coordinatorLayout
                : coordinatorLayout, this.message);
    }
}
