/*
 * Builds cards for a list of BookingSlot items, taking the name, subcategory, floor and image from
 * one fixed workstation or one fixed parking slot held on the adapter. The start and end times
 * come from each item. onCreateViewHolder inflates a single layout and caches its views in a
 * CardViewHolder. onBindViewHolder chooses the parking or the workstation branch from the item's
 * runtime type, fills the texts, the time label and the image, and attaches a click listener that
 * refers back to this adapter. Building and floor labels come from the shared maps on
 * GlobalApplication, so those maps must be loaded before binding for the labels to appear.
 */
package com.selrivio.b2b.ui.adapters;

import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.recognition.graphics.ClickActionListener;
import com.selrivio.b2b.recognition.graphics.NavigationClickListener;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingSlot;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractDateTime;

public final class WorkstationSlotView
        extends RecyclerView.Adapter {

    /**
     * Rows to show. Each element is cast to BookingSlot when it is bound, and the list must be
     * non-null because getItemCount reads its size.
     */
    public ArrayList items;
    public com.selrivio.b2b.ui.auxiliary.DialogHolder listener;
    public HomeFragment homeFragment;
    /**
     * Supplies the name, subcategory, floor and image for every CessionWorkstation row; the item
     * itself only gives the start and end instants.
     */
    public FixedWorkstation workstation;
    /**
     * Plays the same role for CessionParking rows.
     */
    public FixedParkingSlot parkingSlot;

    /**
     * Looks up the floor by id in GlobalApplication.cachedBuildingsById, then finds its building
     * through CommonHelpers.findBuilding over GlobalApplication.buildings, and joins the two
     * names, e.g. "North, Floor 2". A missing map, floor or building gives an empty string, never
     * null.
     */
    public static String getLocationName(String floorId) {
        Floor floor = null;
        Building building;
        HashMap hashMap = GlobalApplication.cachedBuildingsById;
        HashMap hashMap2;
        if (hashMap != null) {
            floor = (Floor) hashMap.get(floorId);
        }
        hashMap2 = GlobalApplication.buildings;
        if (hashMap2 != null && floor != null) {
            building = (Building) ActivityDialogHelper.findBuilding(floor, hashMap2);
        } else {
            building = null;
        }
        if (building != null && floor != null) {
            return building.getName() + ", " + floor.getName();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public int getItemViewType(int n) {
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int n) {
        CardViewHolder holder = (CardViewHolder) baseViewHolder;
        final View itemView = holder.cardLayout;
        // The local names cross the holder fields: startText here is holder.endText, which
        // onCreateViewHolder binds to resource_txt_time, and endText is holder.startText, bound to
        // resource_txt_map.
        TextView startText = holder.endText;
        TextView endText = holder.startText;
        TextView secondaryText = holder.secondaryText;
        ImageView iconView = holder.iconView;
        TextView primaryText = holder.primaryText;
        final FixedWorkstation slot = this.workstation;
        FixedParkingSlot fixedParkingSlot = this.parkingSlot;
        BookingSlot bookingSlot = (BookingSlot) this.items.get(n);
        String string = "";
        // A row is filled only when its type matches a slot held on the adapter. Any other row
        // gets no text, image or click listener from this call.
        if (bookingSlot instanceof CessionParking && fixedParkingSlot.getParkingSlot() != null) {
            Subcategory subcategory = null;
            HashMap hashMap = GlobalApplication.subcategories;
            if (hashMap != null) {
                subcategory = (Subcategory) hashMap.get(fixedParkingSlot.getParkingSlot().getSubcategory().getId());
            }

            primaryText.setText(subcategory != null ? subcategory.getName() : "");
            secondaryText.setText(fixedParkingSlot.getParkingSlot().getName());
            endText.setText(WorkstationSlotView.getLocationName(fixedParkingSlot.getParkingSlot().getFloor().getId()));
            String floorId = fixedParkingSlot.getParkingSlot().getFloor().getId();

            // If the floor or its building is not cached, building stays null and the timezone
            // lookup throws; the catch then clears the time text.
            try {
                Building building = null;
                Floor l2 = null;
                HashMap floors = GlobalApplication.cachedBuildingsById;
                if (floors != null) {
                    l2 = (Floor) floors.get(floorId);
                }
                HashMap hm = GlobalApplication.buildings;
                if (hm != null && l2 != null) {
                    // This branch looks the building up directly by the floor's building id, while
                    // getLocationName goes through CommonHelpers.findBuilding.
                    building = (Building) hm.get(l2.getBuilding().getId());
                }
                String formatTimeMillis = BookingUtils.formatTimeMillis(bookingSlot.getStartDate());
                String formatTimeMillis2 = BookingUtils.formatTimeMillis(bookingSlot.getEndDate());
                String f2 = (formatTimeMillis + " - " + formatTimeMillis2).trim();
                String trim = f2 + " " + BookingUtils.getTimezoneOffsetLabel(building.getTimezone());

                startText.setText(trim);
            } catch (Exception e) {
                startText.setText(string);
            }

            try {
                // Image load errors are only logged, and a parking slot without a resource passes
                // an empty path.
                d_2.w(iconView, fixedParkingSlot.getParkingSlot().getResource() != null ? fixedParkingSlot.getParkingSlot().getResource().getImage() : "", R.drawable.parking_big);

            } catch (Exception e) {
                Log.e("FixedResourcesAdapter", e.getMessage());
            }
            iconView.invalidate();


            itemView.setOnClickListener(new NavigationClickListener(2, this));
        } else if (bookingSlot instanceof CessionWorkstation && slot.getWorkstation() != null) {
            Subcategory subcategory = null;
            HashMap hashMap = GlobalApplication.subcategories;
            if (hashMap != null) {
                subcategory = (Subcategory) hashMap.get(slot.getWorkstation().getSubcategory().getId());
            }
            primaryText.setText(subcategory != null ? subcategory.getName() : "");
            secondaryText.setText(slot.getWorkstation().getName());
            endText.setText(WorkstationSlotView.getLocationName(slot.getWorkstation().getFloor().getId()));

            // Times are shown in the floor's timezone. Joda's forID returns the default zone when
            // given null.
            DateTimeZone local = DateTimeZone.getDefault();
            if (slot.getWorkstation() != null && slot.getWorkstation().getFloor() != null) {
                local = DateTimeZone.forID(BookingUtils.getFloorTimezone(slot.getWorkstation().getFloor().getId()));
            }


            // withMillis keeps the zone, so the hour and minute read here are local: with a zone
            // at UTC+2, an instant at 08:00 UTC yields hour 10 and minute 0.
            AbstractDateTime dtv = new DateTime(local).withMillis(((CessionWorkstation) bookingSlot).getStartDate());

            String startTime = BookingUtils.formatTimeOfDay(dtv.getHourOfDay(), dtv.getMinuteOfHour());


            dtv = new DateTime(local).withMillis(((CessionWorkstation) bookingSlot).getEndDate());
            String endTime = BookingUtils.formatTimeOfDay(dtv.getHourOfDay(), dtv.getMinuteOfHour());

            String timeZone = BookingUtils.getTimezoneOffsetLabel(local.getID());

            String str = "";
            try {
                String string2 = str;
                // The workstation's own image is used only when the organization modules cached in
                // Hawk enable customized images. A null flag throws here, and that is caught and
                // logged like a load failure.
                ModulesOrganization organization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
                if (organization != null && organization.getCustomizeImages().booleanValue()) {
                    string2 = slot.getWorkstation().getImage();
                }
                d_2.w(iconView, string2, R.drawable.puesto_ancho_completo);
            } catch (Exception e) {
                String ref2 = e.getMessage();
                Log.e("FixedResourcesAdapter", ref2);
            }
            iconView.invalidate();


            // Unlike the parking branch, this label is neither trimmed nor wrapped in a try.
            String timeText = startTime + " - " + endTime + " " + timeZone;
            startText.setText(timeText);

            itemView.setOnClickListener(new ClickActionListener(1, this));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {

        // Every row uses the same layout, so the view type argument is ignored; caching the views
        // in the holder spares onBindViewHolder any lookups.
        int layout = R.layout.viewholder_fixed_resource_cession;
        View view = ActivityDialogHelper.inflate(viewGroup, layout, viewGroup, false);
        CardViewHolder holder = new CardViewHolder(view);
        holder.cardLayout = (ConstraintLayout) view.findViewById(R.id.resource_layout);
        holder.primaryText = (TextView) view.findViewById(R.id.resource_txt_subcategory);
        holder.secondaryText = (TextView) view.findViewById(R.id.resource_txt_name);
        holder.iconView = (ImageView) view.findViewById(R.id.resource_imageView);
        holder.startText = (TextView) view.findViewById(R.id.resource_txt_map);
        holder.endText = (TextView) view.findViewById(R.id.resource_txt_time);
        ImageView resource_detail_button = (ImageView) view.findViewById(R.id.resource_imageView_details);

        return holder;
    }
}
