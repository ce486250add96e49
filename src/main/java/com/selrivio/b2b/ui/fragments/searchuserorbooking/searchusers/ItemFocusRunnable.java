/*
 * Moves input focus to the first checkbox of one attendee row after the contact lists are rebuilt.
 * It runs on the main thread because it is posted to the RecyclerView.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.AttendeeViewHolder;

/**
 * A {@link Runnable} implementation used by the {@link ContactFragment} to focus on a specific
 * item within an attendee RecyclerView.
 *
 * <p>It is scheduled with {@code postDelayed} after the lists have been refreshed.
 * <p>
 * When executed:
 * <ul>
 *     <li>The {@link RecyclerView} uses the given position to find the {@link AttendeeViewHolder}.</li>
 *     <li>If the ViewHolder is present:
 *         <ul>
 *             <li>Marks {@code selectCheckBox} as focusable in touch mode</li>
 *             <li>Clears any prior focus</li>
 *             <li>Requests focus</li>
 *             <li>Then disables focus in touch mode again</li>
 *         </ul>
 *     </li>
 * </ul>
 */
public final class ItemFocusRunnable implements Runnable {

    public final /* synthetic */ RecyclerView recyclerView;
    public final /* synthetic */ int position;

    /**
     * Constructs a new {@code ItemFocusRunnable}.
     *
     * @param recyclerView the RecyclerView to query for the view holder
     * @param position     the position of the item to be focused
     */
    public ItemFocusRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    /**
     * Called to perform the actual focus request if the ViewHolder is available.
     */
    @Override
    public final void run() {
        // The value H returns for position is cast to AttendeeViewHolder; a null result skips
        // every focus step.
        AttendeeViewHolder attendeeViewHolder = (AttendeeViewHolder) this.recyclerView.findViewHolderForAdapterPosition(this.position);
        if (attendeeViewHolder != null) {
            View view = attendeeViewHolder.selectCheckBox;
            // In touch mode, requestFocus only succeeds on views that are focusable in touch mode.
            // The flag is raised just for this request and lowered afterwards, so later taps
            // behave as before.
            view.setFocusableInTouchMode(true);
            view.clearFocus();
            view.requestFocus();
            view.setFocusableInTouchMode(false);
        }
    }
}
