/*
 * Shows a scrolling list of attendees, each row with a name, a photo and a check box, filled from
 * CheckableAttendee objects. The adapter holds the list and the hosting fragment given to its
 * constructor. onCreateViewHolder inflates a row, and AttendeeViewHolder looks up its three views
 * once. onBindViewHolder then copies the attendee at each position into those views on every bind.
 * The check state is stored on each CheckableAttendee, and the check-box listener is given both
 * the adapter and that attendee.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

/**
 * {@link RecyclerView.Adapter} that can display the list of attendees with a corresponding check box
 */
public final class AddAttendeesFindSlotAdapter
        extends RecyclerView.Adapter<AddAttendeesFindSlotAdapter.AttendeeViewHolder> {

    /**
     * Held by reference, so getItemCount and onBindViewHolder always read the caller's current
     * list contents.
     */
    public List<CheckableAttendee> attendees;
    /**
     * In the shown code it is only read to look up the accessibility label string.
     */
    public BaseFragment host;

    public AddAttendeesFindSlotAdapter(BaseFragment ctx, ArrayList<CheckableAttendee> attendees) {
        this.attendees = attendees;
        this.host = ctx;
    }

    @Override
    public final AttendeeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params apply.
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_add_attendee_find_slot, parent, false);
        final AttendeeViewHolder viewHolder = new AttendeeViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder (final AttendeeViewHolder viewHolder, final int position) {
        // RecyclerView only passes positions from 0 to getItemCount() - 1.
        final CheckableAttendee attendee = attendees.get(position);
        viewHolder.attendeeText.setText(attendee.getName());
        // Set on every bind because a recycled holder still shows the previous row's check state.
        viewHolder.checkBox.setChecked(attendee.isChecked());

        // Picks one of two check-box backgrounds from the result of d_2.r(), and resets it on
        // every bind.
        if (android.support.v4.media.session.d_2.r()) {
            viewHolder.checkBox.setBackground(GlobalApplication.instance.getResources().getDrawable(
                    R.drawable.drawablerequiredcheckboxblack
            ));
        } else {
            viewHolder.checkBox.setBackground(GlobalApplication.instance.getResources().getDrawable(
                    R.drawable.drawablerequiredcheckbox
            ));
        }

        final String imageUrl = attendee.getImageUrl();
        // The URL may be null; the name and a null fourth argument are passed along with it.
        android.support.v4.media.session.d_2.A(
                viewHolder.photoView,
                imageUrl,
                attendee.getName(),
                null
        );

        // New listeners replace the ones left from the item this holder showed before.
        viewHolder.itemView.setOnClickListener(new EmptyClickListener());
        viewHolder.checkBox.setOnClickListener(new AttendeeCheckListener(this, attendee));
        // The label is the attendee-required string, a space, then the name, for example "<label>
        // Sam".
        viewHolder.checkBox.setContentDescription(host.getResources().getString(R.string.attendee_required) + " " + attendee.getName());
        // Hides the name from screen readers, which hear it through the check box's description
        // instead.
        viewHolder.attendeeText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public final int getItemCount() {
        return attendees.size();
    }


    /**
     * View holder for a single attendee row with its name, check box and photo.
     */
    public final class AttendeeViewHolder extends RecyclerView.ViewHolder {

        public TextView          attendeeText;
        public CheckBox          checkBox;
        public ImageView         photoView;

        public AttendeeViewHolder(final View v) {
            super(v);
            // Each id must exist in the inflated layout, or the field is null and binding fails.
            attendeeText = v.findViewById(R.id.attendeeView);
            checkBox = v.findViewById(R.id.checkBoxStarView);
            photoView = v.findViewById(R.id.img_findslot_photo);
        }
    }

    @Keep
    public static class CheckableAttendee {
        public String name;
        public String email;
        public String id;
        public String type;
        public String imageUrl;
        public boolean checked;

        /**
         * type is not set here and stays null until setType is called.
         */
        public CheckableAttendee(String email, String id, boolean checked, String name, String imageUrl) {
            this.email = email;
            this.checked = checked;
            this.id = id;
            this.name = name;
            this.imageUrl = imageUrl;
        }

        /**
         * Leaves every string null and checked false.
         */
        public CheckableAttendee() {
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(final boolean checked) {
            this.checked = checked;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(final String email) {
            this.email = email;
        }

        /**
         * Reads the id field; setIdUser writes the same field.
         */
        public String getIdUser() {
            return id;
        }

        public void setIdUser(final String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
