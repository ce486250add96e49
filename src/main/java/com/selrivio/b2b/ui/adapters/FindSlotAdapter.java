/*
 * Shows one card per FindSlotGroup for MyBookingsFragment. Each card has a title, the subcategory
 * of the first booking, an organizer icon, a pending-vote badge and a count of proposed options. c
 * always returns 0, so only the card branch of i matches this adapter's own view types. A tap
 * hands the row's group to BookingInfoClickListener, and long clicks go to NoOpLongClickListener.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;
import app.booking.BookingEvent;
import app.util.BookingUtils;

import java.util.ArrayList;

public final class FindSlotAdapter extends RecyclerView.Adapter {
    /**
     * items holds FindSlotGroup objects by position. fragment supplies the resources for the
     * pending-vote text.
     */
    public ArrayList items;    public MyBookingsFragment fragment;

    /**
     * One card per group, and the position doubles as the id.
     */
    @Override public int getItemCount() { return items.size(); }
    @Override public long getItemId(int position) { return position; }
    @Override public int getItemViewType(int position) { return 0; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FindSlotGroupViewHolder h = (FindSlotGroupViewHolder) holder;
        View row = h.rowView;
        View cardGroup = h.cardView;
        FindSlotGroup group = (FindSlotGroup) items.get(position);
        // For a null group the views keep their earlier content, but click listeners are still
        // attached with null as the group.
        if (group != null) {
            TextView titleView = h.titleText;
            ImageView icon = h.iconImage;
            // Badge and icon are hidden first, so a reused card does not keep them from an earlier
            // group. They are shown again only when this group qualifies.
            cardGroup.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            UserResources res = GlobalApplication.userResources;
            // The subtitle is set only when userResources is loaded and the group has bookings.
            // Otherwise it keeps the text from the earlier bind.
            if (res != null && group.getAttendees().size() > 0) {
                h.subtitleText.setText(((BookingEvent) group.getAttendees().get(0)).getResource().getSubcategory().getName());
            }
            // The card's title is the poll's subject (title holds its find-slot id); an empty one falls back to no_title.
            if (group.subject.equals("")) {
                titleView.setText(GlobalApplication.instance.getString(R.string.no_title));
            } else {
                titleView.setText(group.subject.toString());
            }
            UserInfo user = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
            // The icon is shown only when the stored user's id matches the organizer's id. user
            // must be non-null here.
            if (user.getId().equals(group.organizer.getId())) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.icon_check_required_inactive_image);
            }
            if (group.selected) {
                h.dateText.setText(fragment.getResources().getString(R.string.votacion_pendiente));
                cardGroup.setVisibility(View.VISIBLE);
            }
            // count adds options and extraOptions, skipping either one if null. Exactly 1 uses
            // option_purposed and any other total uses options_purposed. For example, 2 options
            // plus 1 extra gives 3, and the text is "3" followed by the joined plural string.
            String optStr = BookingUtils.appendWithSeparator(" ", GlobalApplication.instance.getResources().getString(R.string.options_purposed), "");
            int count = 0;
            if (group.attendees != null) count += group.attendees.size();
            if (group.guests != null) count += group.guests.size();
            if (count == 1) optStr = BookingUtils.appendWithSeparator(" ", GlobalApplication.instance.getResources().getString(R.string.option_purposed), "");
            h.timeText.setText(count + optStr);
        }
        row.setOnClickListener(new BookingInfoClickListener(this, group));
        row.setOnLongClickListener(new NoOpLongClickListener());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.viewholder_event_findslot, parent, false);
            FindSlotGroupViewHolder h = new FindSlotGroupViewHolder(v);
            h.rowView = v.findViewById(R.id.eventView);
            h.titleText = (TextView) v.findViewById(R.id.txt_workplace_name);
            h.subtitleText = (TextView) v.findViewById(R.id.tipoLocalizacion);
            h.cardView = (CardView) v.findViewById(R.id.layout_booking_state);
            h.dateText = (TextView) v.findViewById(R.id.txt_state);
            h.iconImage = (ImageView) v.findViewById(R.id.icon_supervised);
            h.timeText = (TextView) v.findViewById(R.id.labelattendes);
            return h;
        } else {
            // Any other view type gets the day layout in a PlaceholderViewHolder with no fields
            // set.
            View v = inflater.inflate(R.layout.viewholder_day, parent, false);
            PlaceholderViewHolder d = new PlaceholderViewHolder(v);
            v.findViewById(R.id.dayView);
            return d;
        }
    }
}
