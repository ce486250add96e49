/*
 * Lists the user's fixed resources mixed with text headers. Items that are ResourceInfo objects
 * are shown as resource cards, and all other objects are shown as uppercase header labels. Each
 * card shows the resource's subcategory and name, a building-and-floor location line taken from
 * global caches, and an image chosen by resource kind and the organization's settings. Tapping a
 * card passes this adapter and the resource to ResourceClickListener2. The view type, 0 or 1, is
 * computed from the item's class and decides which holder is created; binding relies on the same
 * split.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.MyFixedResourcesFragment;

import app.booking.ResourceInfo;
import helpers.ActivityDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyFixedResourcesAdapter extends RecyclerView.Adapter {
    /**
     * Mixed list of ResourceInfo entries and header objects in display order. It must not be null,
     * since the count reads its size.
     */
    public ArrayList items;
    public MyFixedResourcesFragment fragment;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Item ids are just positions, so an item's id changes when it moves.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 is for ResourceInfo cards and type 1 for everything else, which are the headers.
        return this.items.get(i) instanceof ResourceInfo ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Building findBuildingForFloor;
        ArrayList arrayList = this.items;
        // Holders whose q is non-zero take the header path, where the item's text is shown fully
        // in uppercase. A null item leaves the label as it was.
        if (baseViewHolder.getItemViewType() != 0) {
            TextViewHolder textViewHolder = (TextViewHolder) baseViewHolder;
            if (arrayList.get(i) != null) {
                String obj = arrayList.get(i).toString();
                if (obj != null) {
                    obj = obj.substring(0, 1).toUpperCase() + obj.substring(1);
                }
                textViewHolder.label.setText(obj.toUpperCase());
                return;
            }
            return;
        }
        FixedResourceCardViewHolder bookingViewHolder2 = (FixedResourceCardViewHolder) baseViewHolder;
        ResourceInfo resourceInfo = (ResourceInfo) arrayList.get(i);
        String str = "";
        if (resourceInfo != null) {
            View view = bookingViewHolder2.timeText;
            TextView textView = bookingViewHolder2.locationText;
            // The time text and capacity icon are always hidden on these cards.
            view.setVisibility(8);
            bookingViewHolder2.capacityIcon.setVisibility(8);
            bookingViewHolder2.subcategoryText.setText(resourceInfo.getSubcategory().getName());
            bookingViewHolder2.nameText.setText(resourceInfo.getName());
            HashMap hashMap = GlobalApplication.cachedBookingsByCity;
            // Location comes from cachedBookingsByCity when it holds an entry under the resource
            // id. Otherwise the floor is looked up by id in cachedBuildingsById and its building
            // is found among GlobalApplication.buildings. Either way the text reads building name,
            // comma, floor name, for example "North, Floor 3". If any cache or lookup is missing,
            // the text is empty.
            if (hashMap == null || !hashMap.containsKey(resourceInfo.getId())) {
                HashMap hashMap2 = GlobalApplication.cachedBuildingsById;
                HashMap hashMap3 = GlobalApplication.buildings;
                Floor floor = hashMap2 != null ? (Floor) hashMap2.get(resourceInfo.getFloor().getId()) : null;
                textView.setText((hashMap3 == null || floor == null || (findBuildingForFloor = (Building) ActivityDialogHelper.findBuilding(floor, hashMap3)) == null) ? "" : findBuildingForFloor.getName() + ", " + floor.getName());
            } else {
                GetInfoResourceResponse getInfoResourceResponse = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(resourceInfo.getId());
                textView.setText(getInfoResourceResponse.getBuilding().getName() + ", " + getInfoResourceResponse.getFloor().getName());
            }
        }
        View view2 = bookingViewHolder2.layout;
        ImageView imageView = bookingViewHolder2.imageView;
        view2.setOnClickListener(new ResourceClickListener2(this, 0, resourceInfo));
        try {
            // Parking slots get the car_green placeholder and all other resources get place_pin.
            // The resource's own image is passed only when the value stored under
            // MODULES_ORGANIZATION has customizeImages set to true; otherwise an empty string goes
            // with the placeholder.
            int placeholderRes = resourceInfo instanceof ParkingSlot ? R.drawable.car_green : R.drawable.place_pin;
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
            if (modulesOrganization != null && modulesOrganization.getCustomizeImages().booleanValue()) {
                str = resourceInfo.getImage();
            }
            android.support.v4.media.session.d_2.w(imageView, str, placeholderRes);
        } catch (Exception e) {
            imageView.setImageResource(resourceInfo instanceof ParkingSlot ? R.drawable.car_green : R.drawable.place_pin);
            Log.e("MyFixedResourcesAdapter", e.getMessage());
        }
        imageView.invalidate();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Any non-zero type inflates the viewholder_day header row. Type 0 inflates the
        // fixed-resource card and stores its child views in the holder.
        if (i != 0) {
            View inflate = from.inflate(R.layout.viewholder_day, viewGroup, false);
            TextViewHolder textViewHolder = new TextViewHolder(inflate);
            textViewHolder.label = (TextView) inflate.findViewById(R.id.dayView);
            return textViewHolder;
        }
        View inflate2 = from.inflate(R.layout.viewholder_fixed_resource_cession_card, viewGroup, false);
        FixedResourceCardViewHolder bookingViewHolder2 = new FixedResourceCardViewHolder(inflate2);
        bookingViewHolder2.layout = (ConstraintLayout) inflate2.findViewById(R.id.resource_layout);
        bookingViewHolder2.subcategoryText = (TextView) inflate2.findViewById(R.id.resource_txt_subcategory);
        bookingViewHolder2.nameText = (TextView) inflate2.findViewById(R.id.resource_txt_name);
        bookingViewHolder2.imageView = (ImageView) inflate2.findViewById(R.id.resource_imageView);
        bookingViewHolder2.locationText = (TextView) inflate2.findViewById(R.id.resource_txt_map);
        bookingViewHolder2.timeText = (TextView) inflate2.findViewById(R.id.resource_txt_time);
        ImageView imageView = (ImageView) inflate2.findViewById(R.id.resource_imageView_details);
        bookingViewHolder2.capacityIcon = (ImageView) inflate2.findViewById(R.id.icon_capacity);
        return bookingViewHolder2;
    }
}
