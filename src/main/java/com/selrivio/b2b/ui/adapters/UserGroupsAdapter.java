/*
 * Binds a list of user groups to cards, one card per group. i inflates viewholder_usergroup and
 * maps its views into a BookingDetailViewHolder. g then fills that holder from the group at the
 * given position: it takes the building name from the global buildings map and picks a layout by
 * the group's runtime class. Office groups show users, desks, spaces and dining seats, parking
 * groups show users and parking slots, and smart-parking groups also get a styled suffix on their
 * name.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.IUserGroup;
import com.selrivio.b2b.data.models.userresources.response.UserGroupType;
import com.selrivio.b2b.data.models.userresources.response.UserOfficeGroup;
import com.selrivio.b2b.data.models.userresources.response.UserParkingGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;

import base.BaseFragment;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;
import app.util.TypefaceSpan;

public final class UserGroupsAdapter extends RecyclerView.Adapter {

    /**
     * Each item is cast to IUserGroup when it is bound; a null list counts as empty.
     */
    public final ArrayList groups;
    /**
     * Supplies the resources, strings and context used while binding.
     */
    public final BaseFragment fragment;

    public UserGroupsAdapter(ArrayList groups, BaseFragment fragment) {
        this.groups = groups;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // A null groups list gives zero rows instead of failing.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        final BookingDetailViewHolder holder = (BookingDetailViewHolder) baseHolder;

        ArrayList groups = this.groups;
        BaseFragment fragment = this.fragment;
        IUserGroup group = (IUserGroup) groups.get(position);
        // The lookup uses the group's building id; a miss gives null and falls through to the
        // all-buildings label below.
        Building building = GlobalApplication.buildings.get(group.getBuildingId());

        if (building != null) {
            holder.nameText.setText(building.getName());

        } else {

            holder.nameText.setText(fragment.getResources().getString(R.string.todosedificios));
        }

        TextView dateText = holder.dateText;
        View capacityRow = holder.capacityRow;

        TextView timeText = holder.timeText;
        View timeRow = holder.timeRow;
        // The group name goes into the view for txt_group_name; for smart-parking groups it is
        // overwritten below with a styled version.
        dateText.setText(group.getName());

        // Office and parking groups are told apart by runtime class; a group of neither class
        // keeps only its building and name text.
        if (group instanceof UserOfficeGroup) {

            UserOfficeGroup officeGroup = (UserOfficeGroup) group;
            // Each count is shown as its toString, a space and a localized unit, so 12 users
            // becomes "12 " followed by the usuarios string.
            timeText.setText(officeGroup.getUsersInGroup().toString() + ' ' + fragment.getString(R.string.usuarios));

            TextView roomText = holder.roomText;
            roomText.setText(officeGroup.getWorkstationsInGroup().toString());

            TextView capacityText = holder.capacityText;
            capacityText.setText(officeGroup.getSpacesInGroup().toString() + ' ' + fragment.getString(R.string.recursos));

            TextView seatsText = holder.seatsText;
            seatsText.setText(officeGroup.getDinningAreaSeatsInGroups().toString());

            LinearLayout statusRow = holder.statusRow;
            // By layout id, this hides layout_vehicles and shows layout_desk, layout_spaces and
            // layout_dinners, because those are the views the holder fields hold.
            statusRow.setVisibility(View.GONE);
            timeRow.setVisibility(View.VISIBLE);

            holder.roomRow.setVisibility(View.VISIBLE);

            capacityRow.setVisibility(View.VISIBLE);

        } else if (group instanceof UserParkingGroup) {

            UserParkingGroup parkingGroup = (UserParkingGroup) group;

            timeText.setText(parkingGroup.getUsersInGroup().toString() + ' ' + fragment.getString(R.string.usuarios));

            TextView priceText = holder.priceText;

            priceText.setText(parkingGroup.getParkingSlotsInGroup().toString() + ' ' + fragment.getString(R.string.plazasparking));
            // For parking groups, layout_desk, layout_spaces and layout_dinners are hidden, which
            // leaves the users and vehicles rows under the building and name.
            timeRow.setVisibility(View.GONE);

            holder.roomRow.setVisibility(View.GONE);

            holder.statusRow.setVisibility(View.VISIBLE);

            capacityRow.setVisibility(View.GONE);

            // Compared with the type string of SMART_PARKING; getType must not return null, or
            // equals throws.
            if (group.getType().equals(UserGroupType.SMART_PARKING.getType())) {

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(group.getName());
                builder.append(" ");

                // The suffix is the localized label in parentheses, so a group named "North"
                // becomes "North (" + label + ")", and only the part in parentheses is styled.
                String smartParkingSuffix = "(" + fragment.getString(R.string.smartparking) + ")";
                DecimalFormat decimalFormat = BookingUtils.decimalFormat;
                Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(fragment.getContext(), R.font.helveticanowdisplay_regular);
                SpannableString spannableString = new SpannableString(smartParkingSuffix);
                // Both spans cover the whole suffix and are exclusive at each end, so the plain
                // name before it keeps the view's default style.
                spannableString.setSpan(new TypefaceSpan(typeface), 0, smartParkingSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A size of 14 with dip set to true means 14 density-independent pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, smartParkingSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                dateText.setText(builder);
            }
        }

        android.support.v4.media.session.d_2.F(dateText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves the inflated row unattached to parent.
        View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_usergroup, parent, false);
        BookingDetailViewHolder holder = new BookingDetailViewHolder(view);
        // The holder's field names do not match the layout ids: timeText holds the user count,
        // timeRow the desk row, roomRow the spaces row, capacityRow the dinners row and statusRow
        // the vehicles row.
        holder.nameText = (TextView) view.findViewById(R.id.txt_group_building_name);
        holder.dateText = (TextView) view.findViewById(R.id.txt_group_name);
        // The ImageViews and the layout_users row found here are kept only in local variables and
        // are never stored on the holder.
        LinearLayout statusRow = (LinearLayout) view.findViewById(R.id.layout_users);
        ImageView statusIcon = (ImageView) view.findViewById(R.id.icon_users);
        holder.timeText = (TextView) view.findViewById(R.id.txt_group_number_users);
        holder.timeRow = (LinearLayout) view.findViewById(R.id.layout_desk);
        ImageView roomIcon = (ImageView) view.findViewById(R.id.icon_desks);
        holder.roomText = (TextView) view.findViewById(R.id.txt_group_number_desks);
        holder.roomRow = (LinearLayout) view.findViewById(R.id.layout_spaces);
        ImageView capacityIcon = (ImageView) view.findViewById(R.id.icon_spaces);
        holder.capacityText = (TextView) view.findViewById(R.id.txt_group_number_spaces);
        holder.capacityRow = (LinearLayout) view.findViewById(R.id.layout_dinners);
        ImageView seatsIcon = (ImageView) view.findViewById(R.id.icon_dinners);
        holder.seatsText = (TextView) view.findViewById(R.id.txt_group_number_dinners);
        holder.statusRow = (LinearLayout) view.findViewById(R.id.layout_vehicles);
        ImageView priceIcon = (ImageView) view.findViewById(R.id.icon_vehicles);
        holder.priceText = (TextView) view.findViewById(R.id.txt_group_number_vehicles);
        return holder;
    }
}
