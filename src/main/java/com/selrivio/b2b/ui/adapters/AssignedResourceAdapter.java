/*
 * Fills a RecyclerView with one row per assigned resource of a supervised booking, taking the rows
 * from resources and the booking settings, strings and colours from the owning
 * InfoSupervisedBookingFragment. Both public fields are set from outside and must be in place
 * before binding; getItemCount tolerates a null list, but binding reads the list and fragment
 * directly. Each row shows who holds the resource and an optional state badge, chosen from the
 * booking's access-control type and the row's booking status. It also has an options button wired
 * to ClickActionListener, greyed out and disabled for expired, finished or cancelled bookings.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;

import logging.ErrorLogger;
import androidx.recyclerview.widget.RecyclerView;
import helpers.ActivityDialogHelper;

import java.util.List;

public final class AssignedResourceAdapter extends RecyclerView.Adapter {
    /**
     * Supplies resources, strings, colours, the booking info and the hasStarted and canCheckIn
     * checks that decide whether the state badge is shown.
     */
    public InfoSupervisedBookingFragment fragment;
    /**
     * A null list counts as zero rows; a null entry leaves its row's views untouched by binding.
     */
    public List<AssignedResource> resources;

    @Override
    public final int getItemCount() {
        List<AssignedResource> list = this.resources;
        return list != null ? list.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_asign_attendee, parent, false);
        AssignedResourceViewHolder holder = new AssignedResourceViewHolder(view);
        // Views are looked up once here and cached in the holder, so binding does no findViewById
        // calls.
        holder.profileImage = view.findViewById(R.id.img_contact_profile);
        holder.attendeeName = view.findViewById(R.id.txt_attendee_name);
        holder.resourceName = view.findViewById(R.id.txt_resource_name);
        holder.optionsButton = view.findViewById(R.id.img_options);
        holder.stateCard = view.findViewById(R.id.layout_booking_state);
        holder.stateText = view.findViewById(R.id.txt_state);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are ignored.
        if (holder instanceof AssignedResourceViewHolder) {
            AssignedResourceViewHolder assignedHolder = (AssignedResourceViewHolder) holder;

            TextView resourceNameTxt = assignedHolder.resourceName;
            TextView attendeeName = assignedHolder.attendeeName;
            ImageView profileImage = assignedHolder.profileImage;
            InfoSupervisedBookingFragment f = this.fragment;
            // Requires resources to be non-null here and position to lie within it.
            AssignedResource ar = this.resources.get(position);
            if (ar != null) {
                // For an assigned row the organizer's complete name is shown. For an external
                // organizer the resource name and the localized external-attendee string are
                // combined through ErrorLogger's builder, with " | " passed between them.
                if (ar.isAssigned()) {
                    android.support.v4.media.session.d_2.A(profileImage, ar.getOrganizer().getImage(), ar.getOrganizer().getCompleteName(), null);
                    attendeeName.setText(ar.getOrganizer().getCompleteName());
                    String name = ar.getResource().getName();
                    String text = ar.isExternalOrganizer() ? ErrorLogger.newBuilder(name, " | ").append(f.getResources().getString(R.string.supervised_external_attendee)).toString() : name;
                    resourceNameTxt.setText(text);
                } else {
                    android.support.v4.media.session.d_2.w(profileImage, "", R.drawable.ic_organizer_not_assigned);
                    attendeeName.setText("-");
                    resourceNameTxt.setText(ar.getResource().getName());
                }
                ImageView optionsButton = assignedHolder.optionsButton;
                CardView stateCard = assignedHolder.stateCard;
                // The listener receives this adapter, this row's resource and mode 1.
                optionsButton.setOnClickListener(new ClickActionListener(this, ar, 1));
                // Reset to GONE first because holders are recycled; without it a badge bound for
                // an earlier row could stay visible here.
                stateCard.setVisibility(View.GONE);
                // Must be non-null, since equals is called on it; the row's booking status must be
                // non-null for the same reason.
                String accessControlType = f.bookingInfoResponse.getAccessControlType();
                SupervisedBookingInfo.AccessControlType none = SupervisedBookingInfo.AccessControlType.NONE;
                // The badge shows in three cases. First, there is no access control and the
                // booking has started. Second, access control is in use, the status is not
                // UNDETERMINED and the fragment allows check-in for this resource. Third, the
                // status is CANCELLED or EXPIRED, whatever else holds. Example: type NONE, not
                // started, status PENDING hides the badge.
                if ((accessControlType.equals(none.getType()) && f.hasStarted())
                        || (!accessControlType.equals(none.getType())
                        && !ar.getBookingStatus().equals("UNDETERMINED")
                        && f.canCheckIn(ar.getResource())) || ar.getBookingStatus()
                        .equals("CANCELLED") || ar.getBookingStatus().equals("EXPIRED")) {
                    stateCard.setVisibility(View.VISIBLE);
                    String bookingStatus = ar.getBookingStatus();
                    TextView stateText = assignedHolder.stateText;
                    String name;
                    // Starts from the error background with white text. CANCELLED, FINISHED and
                    // unknown statuses keep it, and an unknown status also gets empty text.
                    // PENDING becomes black text on yellow, EXPIRED uses a border-grey background,
                    // and CONFIRMED and UNDETERMINED share the active label and colour.
                    int color = f.getResources().getColor(R.color.error);
                    int white = f.getResources().getColor(R.color.white);
                    if (bookingStatus.equals("CONFIRMED")) {
                        name = f.getResources().getString(R.string.activa).toUpperCase();
                        color = f.getResources().getColor(R.color.active_booking);
                    } else if (bookingStatus.equals("PENDING")) {
                        name = f.getResources().getString(R.string.pendiente).toUpperCase();
                        color = f.getResources().getColor(R.color.yellow_pending);
                        white = f.getResources().getColor(R.color.black);
                    } else if (bookingStatus.equals("EXPIRED")) {
                        name = f.getResources().getString(R.string.expirada).toUpperCase();
                        color = f.getResources().getColor(R.color.border_grey);
                    } else if (bookingStatus.equals("CANCELLED")) {
                        name = f.getResources().getString(R.string.cancelled).toUpperCase();
                    } else if (bookingStatus.equals("FINISHED")) {
                        name = f.getResources().getString(R.string.finished).toUpperCase();
                    } else {
                        if (bookingStatus.equals("UNDETERMINED")) {
                            name = f.getResources().getString(R.string.activa).toUpperCase();
                            color = f.getResources().getColor(R.color.active_booking);
                        } else {
                            name = "";
                        }
                    }
                    stateText.setText(name);
                    stateText.setTextColor(white);
                    stateCard.setCardBackgroundColor(color);

                }
                // Expired, finished and cancelled bookings get a disabled, grey-tinted button. The
                // else branch clears the tint so a recycled holder does not keep it.
                boolean enabled = !ar.getBookingStatus().equals("EXPIRED")
                        && !ar.getBookingStatus().equals("FINISHED")
                        && !ar.getBookingStatus().equals("CANCELLED");
                optionsButton.setEnabled(enabled);
                optionsButton.setClickable(enabled);
                if (!enabled) {
                    optionsButton.setColorFilter(
                            GlobalApplication.instance.getResources().getColor(R.color.border_grey));
                } else {
                    optionsButton.clearColorFilter();
                }
            }
        }
    }
}
