/*
 * Toggles one attendee's checked state in the assign-contacts list. The new state, the inverse of
 * attendee.checked, goes first to the holder's updateAttendee and then to the fragment. A runnable
 * then refreshes the row at this holder's position on the UI thread.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.AssignContactFragment;
import com.selrivio.b2b.ui.fragments.AssignContactsUpdateRunnable;

public final class AttendeeCheckClickListener extends BaseClickListener {
    public final AttendeesAdapter host;
    public final AddAttendeesAdapter.CheckableAttendee attendee;
    public final ResourceViewHolder holder;

    public AttendeeCheckClickListener(AttendeesAdapter assignContactHolder2, AddAttendeesAdapter.CheckableAttendee attendee, ResourceViewHolder holder) {
        host = assignContactHolder2;
        this.attendee = attendee;
        this.holder = holder;
    }

    @Override
    public final void performAction(View view) {
        // Both calls read attendee.checked, so they pass the same inverted value only if
        // updateAttendee does not change that field first.
        host.updateAttendee(
                attendee.getEmail(),
                attendee.idUser,
                !attendee.checked,
                attendee.imageUrl,
                true,
                attendee.getType(),
                false);
        ((AssignContactFragment) host.fragment).setContactSelected(attendee.getEmail(), !attendee.checked, true);
        // The parent RecyclerView and the position are captured now so the runnable refreshes the
        // clicked row. Nothing is posted when the fragment has no activity.
        RecyclerView parent = (RecyclerView) holder.itemView.getParent();
        AssignContactFragment fragment = (AssignContactFragment) host.fragment;
        int position = holder.getPosition();
        if (fragment.getActivity() != null) {
            fragment.getActivity()
                    .runOnUiThread(new Thread(new AssignContactsUpdateRunnable(fragment, parent, position)));
        }
    }
}
