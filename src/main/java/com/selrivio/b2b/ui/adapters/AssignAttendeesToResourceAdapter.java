/*
 * Shows a list of attendees as RecyclerView rows, each with a checkbox, and wraps every attendee
 * with checked and blocked flags. onCreateViewHolder inflates a row and looks up its views once.
 * onBindViewHolder then fills each of those views from the attendee at that position. The flags
 * live in CheckableAttendee objects inside the list the caller passes in. The per-row listeners
 * are handed those same objects, so the caller sees the current state through its own list.
 * Blocked attendees get a disabled row and checkbox.
 */
package com.selrivio.b2b.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import app.util.BookingUtils;

public final class AssignAttendeesToResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Keep
    public static class CheckableAttendee {
        private com.selrivio.b2b.data.models.user.response.UserInfo userInfo;
        private boolean checked;
        private boolean blocked;

        public CheckableAttendee() {
        }

        public CheckableAttendee(UserInfo userInfo, boolean checked, boolean blocked) {
            this.userInfo = userInfo;
            this.checked = checked;
            this.blocked = blocked;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public final class ResourceAttendeesViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootLayout;
        public TextView nameView;
        public AppCompatCheckBox checkBox;
        public ImageView profileImage;
        public TextView externalLabel;

        /**
         * Looks up the row views once, so binding a recycled row does not search the view tree
         * again.
         */
        public ResourceAttendeesViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_view);
            nameView = itemView.findViewById(R.id.attendeeView);
            checkBox = itemView.findViewById(R.id.checkBoxView);
            profileImage = itemView.findViewById(R.id.img_contact_profile);
            externalLabel = itemView.findViewById(R.id.attendeeexternalView);
        }
    }

    /**
     * Holds the caller's own list rather than a copy, so changes made through either one are
     * visible to the other.
     */
    public final List<CheckableAttendee> attendees;
    public final BaseFragment host;
    public CheckableAttendee selectedAttendee;

    public AssignAttendeesToResourceAdapter(BaseFragment context, ArrayList<CheckableAttendee> attendees) {
        super();

        this.attendees = attendees;
        this.host = context;
    }

    //region RecyclerView.Adapter implementation

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so onBindViewHolder is never reached with a null
        // list.
        return  (attendees != null)? attendees.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View sampleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_asign_attendee_to_resource, parent, false);
        ResourceAttendeesViewHolder vh = new ResourceAttendeesViewHolder(sampleView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        // The cast always holds because onCreateViewHolder only ever creates
        // ResourceAttendeesViewHolder.
        ResourceAttendeesViewHolder holder = (ResourceAttendeesViewHolder) itemHolder;
        Log.d("butt", "onBindViewHolder");

        CheckableAttendee attendee = attendees.get(position);

        // The attendee's user info and its type must be non-null here, or equals is never reached.
        boolean isExternal = attendee.getUserInfo().getType().equals("VELRAZO_EXTERNAL");

        if (isExternal) {
            holder.externalLabel.setVisibility(View.VISIBLE);
        } else {
            holder.externalLabel.setVisibility(View.GONE);
        }

        android.support.v4.media.session.d_2.A(holder.profileImage, attendee.getUserInfo().getImage(), attendee.getUserInfo().getCompleteName(), null);
        holder.nameView.setText(attendee.getUserInfo().getCompleteName());
        // Rows are recycled, so each state is reset on every bind rather than carried over from a
        // previous attendee.
        holder.nameView.setEnabled(true);
        holder.nameView.setClickable(true);
        holder.checkBox.setEnabled(true);
        holder.checkBox.setVisibility(View.VISIBLE);

        holder.checkBox.setChecked(attendee.isChecked());

        // A new listener is built on each bind and bound to this attendee, so a recycled checkbox
        // never acts on the row it showed before.
        ResourceCheckClickListener checkBoxClickListener = new ResourceCheckClickListener(this, attendee);
        holder.checkBox.setOnClickListener(checkBoxClickListener);
        // The checkbox carries the name and the name view is hidden from accessibility, so a
        // screen reader announces the attendee once.
        holder.checkBox.setContentDescription(attendee.getUserInfo().getCompleteName());
        holder.nameView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        if (host != null && !isExternal) {
            holder.profileImage.setContentDescription(host.getResources().getString(R.string.profileofusertitle) + attendee.getUserInfo().getCompleteName());
        }

        // The tag holds the position as of this bind and goes stale if items move without a
        // rebind.
        holder.itemView.setTag(position);

        holder.rootLayout.setOnClickListener(new ResourceLayoutClickListener(holder));

        BookingUtils.setViewEnabled(holder.rootLayout, !attendee.isBlocked());

        // These calls run after the enabled reset above, so a blocked attendee ends with a
        // checkbox that cannot be toggled.
        holder.checkBox.setClickable(!attendee.isBlocked());
        holder.checkBox.setEnabled(!attendee.isBlocked());
    }

    //endregion
}
