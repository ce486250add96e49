/*
 * Binds a list of meeting attendees into rows that show each person's name, photo, role label and
 * response to the invitation. The adapter reads from the list handed to its constructor and never
 * modifies it. onCreateViewHolder inflates one row layout and fills a ListItemViewHolder with its
 * views, and onBindViewHolder then sets those views from the attendee at each position. The role
 * and the response are both matched against fixed uppercase strings, so any value outside the
 * known set falls through to a default display.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import java.util.ArrayList;

import android.support.v4.media.session.d_2;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ShowAttendeesAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows; the same list object is kept, so changes
     * made by the caller show up after the next notify.
     */
    public final ArrayList<ShowAttendeesAdapter.AttendeeInfo> attendees;

    public ShowAttendeesAdapter(ArrayList<ShowAttendeesAdapter.AttendeeInfo> attendees) {
        this.attendees = attendees;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than failing, so the adapter can be created before
        // any data exists.
        return (attendees != null) ? attendees.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the stable id, so an id follows the slot, not the attendee, when
        // the list changes.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        ShowAttendeesAdapter.AttendeeInfo attendeeInfo = this.attendees.get(i);
        String name = attendeeInfo.getName();
        String isConfirmed = attendeeInfo.getResponse();
        viewHolder.titleText.setText(name);
        d_2.A(viewHolder.rightIcon, attendeeInfo.getImageUrl(), attendeeInfo.getName(), null);
        viewHolder.subtitleText.setVisibility(View.VISIBLE);
        // getSubtitle and getResponse must not return null, since equals is called on them
        // directly; a role other than ORGANIZER or EXTERNAL hides the subtitle.
        if (attendeeInfo.getSubtitle().equals("ORGANIZER")) {
            viewHolder.subtitleText.setText(GlobalApplication.instance.getResources().getString(R.string.usuarioorganizador));
        } else if (attendeeInfo.getSubtitle().equals("EXTERNAL")) {
            viewHolder.subtitleText.setText(GlobalApplication.instance.getResources().getString(R.string.supervised_external_attendee));
        } else {
            viewHolder.subtitleText.setVisibility(View.GONE);
        }
        // Each known response sets the status icon, the status text and a spoken description that
        // joins the name and the status, for example a name followed by the confirmed text.
        viewHolder.leftIcon.setVisibility(View.VISIBLE);
        if (isConfirmed.equals("ACCEPTED")) {
            viewHolder.leftIcon.setBackgroundResource(R.drawable.ic_asistire);
            viewHolder.itemView.setContentDescription(name + " " + GlobalApplication.instance.getResources().getString(R.string.confirmed_meeting));
            viewHolder.detailText.setText(GlobalApplication.instance.getResources().getString(R.string.confirmed_meeting));
        } else if (isConfirmed.equals("DECLINED")) {
            viewHolder.leftIcon.setBackgroundResource(R.drawable.ic_no_asistire);
            viewHolder.itemView.setContentDescription(name + " " + GlobalApplication.instance.getResources().getString(R.string.declined_meeting));
            viewHolder.detailText.setText(GlobalApplication.instance.getResources().getString(R.string.declined_meeting));
        } else if (isConfirmed.equals("TENTATIVE")) {
            viewHolder.leftIcon.setBackgroundResource(R.drawable.ic_quizas);
            viewHolder.itemView.setContentDescription(name + " " + GlobalApplication.instance.getResources().getString(R.string.tal_vez));
            viewHolder.detailText.setText(GlobalApplication.instance.getResources().getString(R.string.tal_vez));
        } else {
            viewHolder.leftIcon.setVisibility(View.GONE);
            viewHolder.itemView.setContentDescription(name + " " + GlobalApplication.instance.getResources().getString(R.string.no_response));
            viewHolder.detailText.setText(GlobalApplication.instance.getResources().getString(R.string.no_response));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the view lookups happen once
        // here rather than on each bind.
        View itemView = ActivityDialogHelper.inflate(parent, R.layout.dialog_item_image, parent, false);
        ListItemViewHolder holder = new ListItemViewHolder(itemView);
        holder.titleText = itemView.findViewById(R.id.txtName);
        holder.subtitleText = itemView.findViewById(R.id.txtsubtitle);
        holder.detailText = itemView.findViewById(R.id.txt_attendee_status);
        holder.leftIcon = itemView.findViewById(R.id.imageView2);
        holder.rightIcon = itemView.findViewById(R.id.img_photo);

        return holder;
    }

    /** An attendee as listed: name, photo, response (or vote) and role subtitle. */
    public static class AttendeeInfo {
        public String name;
        public String response;
        public String imageUrl;
        public String subtitle = "";

        public AttendeeInfo() {
        }

        public AttendeeInfo(String name, String response, String imageUrl) {
            this.name = name;
            this.response = response;
            this.imageUrl = imageUrl;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getResponse() { return response; }
        public void setResponse(String response) { this.response = response; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    }
}
