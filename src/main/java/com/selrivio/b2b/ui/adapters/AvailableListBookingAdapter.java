/*
 * Feeds a RecyclerView with bookable resources mixed with location and day header strings, in two
 * modes chosen by the repeat flag. In repeat mode each resource row shows capacity and
 * reservables, and each bind sends an availability request for that resource over the stored
 * repeat dates, whose reply goes to a callback holding the adapter, resource and holder. In single
 * mode rows show the booking time and an online-meeting icon, and taps go to a selection listener
 * instead. sortResultsAndNotify sorts and counts availability results and applies them on the UI
 * thread. Organisation settings, repeat dates and the auth token are read from Hawk storage.
 */
package com.selrivio.b2b.ui.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import retrofit2.Call;

import app.util.BookingUtils;
import app.util.LogLevel;
import comparators.ResultComparator;
import app.holder.BookingsRefreshEvent;
import app.booking.ResourceInfo;
import logging.ErrorLogger;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class AvailableListBookingAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * View type for day header rows; getItemViewType returns it for any item that is neither a
     * ResourceInfo nor a String.
     */
    public final int baseViewType = 1;
    // how many options a find-slot poll may hold (the organisation's findSlotConfig); 1 without one
    public final int maxSelection;
    public final boolean hasDateRange;
    public final AvailableListBookingsFragment fragment;
    /**
     * The full list handed to the constructor; filteredItems starts as this same list object, so
     * until filteredItems is reassigned, changes made through either name show in both.
     */
    public final ArrayList items;
    /**
     * The list that every position, count and view type is read from.
     */
    public ArrayList filteredItems;
    /**
     * Picks both the holder class built in onCreateViewHolder and the cast in onBindViewHolder for
     * resource rows, so it has to keep the same value while any holders exist.
     */
    public Boolean repeat = false;
    /**
     * Days sent with each availability request in repeat mode; an empty list when repeat is false.
     */
    public final List repeatDates;
    /**
     * Looked up with a resource's floor id, and the value is cast to Floor when binding.
     */
    public final HashMap floorsById;
    /**
     * Passed to ActivityDialogHelper.findBuilding to resolve the building of a floor that was
     * found.
     */
    public final HashMap buildingsById;

    /**
     * Reads the organisation settings, and in repeat mode the repeat dates, from Hawk once, so
     * later changes to either stored value are not seen by this adapter. repeat is unboxed here,
     * so it must not be null.
     */
    public AvailableListBookingAdapter(ArrayList resource, AvailableListBookingsFragment fragment, boolean hasDateRange, Boolean repeat) {
        this.items = resource;
        this.fragment = fragment;
        this.filteredItems = resource;
        this.floorsById = GlobalApplication.cachedBuildingsById;
        this.buildingsById = GlobalApplication.buildings;
        this.repeat = repeat;
        this.hasDateRange = hasDateRange;
        ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        this.maxSelection = organization != null && organization.getFindSlotConfig() != null ? organization.getFindSlotConfig().getMaxSelection() : 1;
        if (this.repeat) {
            // A missing key gives a new empty list, so the availability requests then carry no
            // days.
            repeatDates = (List) com.orhanobut.hawk.Hawk.get("BOOKING_RESOURCES_REPEAT_DATES", new ArrayList());
        } else {
            repeatDates = new ArrayList();
        }
    }

    // 0: resource row, 2: location header, anything else: day header
    @Override
    public int getItemViewType(int position) {
        if (this.filteredItems.get(position) instanceof ResourceInfo) {
            return 0;
        } else if (this.filteredItems.get(position) instanceof String) {
            return 2;
        }
        return baseViewType;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows whatever item currently sits at that index
        // rather than the item itself, and it shifts when the filtered list changes.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder;
        final View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Resource rows get one of two layouts and holder classes, decided by the repeat flag at
        // creation time.
        if (viewType == 0) {
            AvailableResourceViewHolder resourceHolder = null;
            BookingViewHolder bookingHolder = null;
            if (repeat) {
                view = layoutInflater.inflate(R.layout.viewholder_resourceavailable_noresults, parent, false);
                baseViewHolder = bookingHolder = new BookingViewHolder(view);
            } else {
                view = layoutInflater.inflate(R.layout.viewholder_resourceavailable, parent, false);
                baseViewHolder = resourceHolder = new AvailableResourceViewHolder(view);
            }
            // Both layouts share most view ids. The repeat holder also keeps the availability,
            // loading and reservables layouts, while the single holder keeps the time text, video
            // icon and reservable layout.
            if (repeat) {
                bookingHolder.title = (TextView) view.findViewById(R.id.txtTipoPuesto);
                bookingHolder.name = (TextView) view.findViewById(R.id.textView7);
                TextView bookingTime = (TextView) view.findViewById(R.id.txt_booking_time);
                bookingHolder.location = (TextView) view.findViewById(R.id.txtubicacion);
                bookingHolder.resourceLayout = (ConstraintLayout) view.findViewById(R.id.resource_layout);
                bookingHolder.showMapText = (TextView) view.findViewById(R.id.txtshowmap2);
                bookingHolder.capacityLayout = (ConstraintLayout) view.findViewById(R.id.layout_capacity);
                bookingHolder.capacityText = (TextView) view.findViewById(R.id.resource_txt_capacity);
                bookingHolder.textMapLayout = (ConstraintLayout) view.findViewById(R.id.layout_text_map);
                bookingHolder.image = (ImageView) view.findViewById(R.id.resource_imageView);
                bookingHolder.availabilityLayout = (ConstraintLayout) view.findViewById(R.id.layout_availability);
                bookingHolder.availabilityText = (TextView) view.findViewById(R.id.txt_availability);
                bookingHolder.loadingLayout = (ConstraintLayout) view.findViewById(R.id.layout_loading);
                bookingHolder.reservablesLayout = (ConstraintLayout) view.findViewById(R.id.layout_reservables);
            } else {
                resourceHolder.title = (TextView) view.findViewById(R.id.txtTipoPuesto);
                resourceHolder.name = (TextView) view.findViewById(R.id.textView7);
                resourceHolder.time = (TextView) view.findViewById(R.id.txt_booking_time);
                resourceHolder.location = (TextView) view.findViewById(R.id.txtubicacion);
                resourceHolder.resourceLayout = (ConstraintLayout) view.findViewById(R.id.resource_layout);
                resourceHolder.showMapText = (TextView) view.findViewById(R.id.txtshowmap2);
                resourceHolder.capacityLayout = (ConstraintLayout) view.findViewById(R.id.layout_capacity);
                resourceHolder.capacityText = (TextView) view.findViewById(R.id.resource_txt_capacity);
                resourceHolder.textMapLayout = (ConstraintLayout) view.findViewById(R.id.layout_text_map);
                resourceHolder.image = (ImageView) view.findViewById(R.id.resource_imageView);
                resourceHolder.videoIcon = (ImageView) view.findViewById(R.id.icon_videoconference);
                ConstraintLayout availabilityLayout = (ConstraintLayout) view.findViewById(R.id.layout_availability);
                ConstraintLayout timeLayout = (ConstraintLayout) view.findViewById(R.id.layout_text_time);
                resourceHolder.reservableLayout = (ConstraintLayout) view.findViewById(R.id.layout_reservable);
            }
        } else if (viewType == 2){
            final View v =  layoutInflater.inflate(R.layout.viewholder_location, parent, false);
            LocationViewHolder holder = new LocationViewHolder(v);
            holder.text = (TextView) v.findViewById(R.id.txt_location);
            return holder;
        } else {
            final View v =  layoutInflater.inflate(R.layout.viewholder_day, parent, false);
            DayViewHolder holder = new DayViewHolder(v);
            holder.text = (TextView) v.findViewById(R.id.dayView);
            return holder;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Used as the image URL when the organisation does not customize images.
        final String defaultResourceImageUrl = "";
        if (holder.getItemViewType() == 0) {
            // Repeat rows bind a BookingViewHolder, attach ResourceClickListener and send an
            // availability request on every bind.
            if (repeat) {
                final BookingViewHolder bookingHolder = (BookingViewHolder) holder;
                TextView title = bookingHolder.title;
                TextView name = bookingHolder.name;
                TextView location = bookingHolder.location;
                ImageView image = bookingHolder.image;
                View capacityLayout = bookingHolder.capacityLayout;
                View reservablesLayout = bookingHolder.reservablesLayout;
                TextView capacityText = bookingHolder.capacityText;
                ResourceInfo resource = (ResourceInfo) this.filteredItems.get(position);
                // A null item leaves the recycled row showing whatever it held before.
                if (resource != null) {
                    // The floor is looked up by id and the building is derived from it. Any
                    // missing piece yields an empty name, so the location reads ", , A12" instead
                    // of "North, 2, A12".
                    Floor floor =
                            (floorsById != null && resource.getFloor() != null) ?
                                    (Floor) floorsById.get(resource.getFloor().getId()) :
                                    null;
                    Building building =
                            (buildingsById != null && floor != null && floor.getBuilding() != null) ?
                                    (Building) ActivityDialogHelper.findBuilding(floor, buildingsById) :
                                    null;
                    String idResource = resource.getId();
                    String buildingName = building != null ? building.getName() : "";
                    String floorName = floor != null ? floor.getName() : "";
                    // The category comes from the fragment, not from the resource, so every row
                    // shares it, and the SPACE, WORKSTATION and PARKING branches below are chosen
                    // per list rather than per row.
                    LocationType locationType = new LocationType(fragment.category);
                    // The subcategory name is used when the resource's subcategory id resolves;
                    // otherwise the title falls back to the category's long name.
                    Subcategory sub = resource.getSubcategory() != null ?
                            BookingUtils.getSubcategoryById(resource.getSubcategory().getId()) :
                            null;
                    title.setText(sub != null ? sub.getName() : locationType.getlongNameLocation());
                    name.setText(resource.getName());
                    location.setText(buildingName + ", " + floorName + ", " + resource.getPosterCode());
                    // The reservables indicator starts hidden and is shown only by a SPACE branch
                    // whose data says the resource has reservables.
                    reservablesLayout.setVisibility(View.GONE);
                    if (locationType.getCategory().equals("SPACE")) {
                        capacityLayout.setVisibility(View.VISIBLE);
                        // For an organizer every resource is cast to SearchedUserInfoList_, and
                        // capacity comes from its nested resource. Otherwise the runtime type
                        // picks the source, and FreeSpace and FreeResource also replace the
                        // location text with the poster location.
                        if (fragment.isBookingOrganizer) {
                            SearchedUserInfoList_ searchedResource = (SearchedUserInfoList_) resource;
                            capacityText.setText(String.valueOf(
                                    searchedResource.getResource().getCapacity()));
                            String externalSyncEmail = searchedResource.getResource().getExternalSyncEmail();
                            reservablesLayout.setVisibility(
                                    searchedResource.getResource().getHasReservables() ?
                                            View.VISIBLE :
                                            View.GONE);
                        } else if (resource instanceof FreeSpace) {
                            FreeSpace space = (FreeSpace) resource;
                            capacityText.setText(String.valueOf(space.getCapacity()));
                            location.setText(BookingUtils.getPosterLocation(resource));
                            String externalSyncEmail = space.getExternalSyncEmail();
                            reservablesLayout.setVisibility(
                                    space.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else if (resource instanceof FreeResource) {
                            FreeResource freeResource = (FreeResource) resource;
                            capacityText.setText(String.valueOf(freeResource.getCapacity()));
                            location.setText(BookingUtils.getPosterLocation(resource));
                            String externalSyncEmail = freeResource.getExternalSyncEmail();
                            reservablesLayout.setVisibility(
                                    freeResource.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else if (resource instanceof Resource) {
                            Resource freeResource = (Resource) resource;
                            capacityText.setText(String.valueOf(freeResource.getCapacity()));
                            reservablesLayout.setVisibility(
                                    freeResource.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else {
                            // Resource types not matched above show an empty capacity.
                            capacityText.setText("");
                        }
                    } else {
                        // Non-space categories hide the capacity block and show the text map
                        // layout instead.
                        capacityLayout.setVisibility(View.GONE);
                        bookingHolder.textMapLayout.setVisibility(View.VISIBLE);
                    }
                    // The listener gets the position captured at bind time.
                    bookingHolder.resourceLayout.setOnClickListener(new ResourceClickListener(this, resource, bookingHolder, position));
                    String imageUrl = resource.getImage();
                    String category = locationType.getCategory();
                    // Any exception while choosing or loading the image is logged under the
                    // MyBookingAdapter tag, so the rest of the row still binds.
                    try {
                        int drawableRes;
                        // The category picks the drawable id passed along with the URL; categories
                        // other than SPACE, DINNING_AREA and PARKING use puesto_ancho_completo.
                        switch (category) {
                            case "SPACE":
                                drawableRes = R.drawable.img_espacio;
                                break;
                            case "DINNING_AREA":
                                drawableRes = R.drawable.img_comedor;
                                break;
                            case "PARKING":
                                drawableRes = R.drawable.parking_big;
                                break;
                            default:
                                drawableRes = R.drawable.puesto_ancho_completo;
                                break;
                        }
                        ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                        // The URL is the resource's own image only when the stored organisation
                        // has customizeImages on; otherwise it is empty.
                        imageUrl = organization != null && organization.getCustomizeImages() ? resource.getImage() : "";
                        android.support.v4.media.session.d_2.w(image,
                                imageUrl,
                                drawableRes);
                    } catch (Exception e) {
                        Log.e("MyBookingAdapter", String.valueOf(e.getMessage()));
                    }
                    image.invalidate();
                    bookingHolder.showMapText.setVisibility(View.GONE);
                    // Every bind starts a new network call for this resource and the repeat dates,
                    // so scrolling back to a row requests it again. SPACE and PARKING replies go
                    // to an EmptyStateRunnable that holds this adapter, the resource and the
                    // holder.
                    if (locationType.getCategory().equals("SPACE")) {
                        AuthToken auth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        BookingAvailability checkAvailability = buildAvailabilityRequest(this.repeatDates);
                        // The bearer header is built by appending the stored AUTHTOKEN to "Bearer
                        // " through ErrorLogger.appendToken.
                        Call call = fragment.logger.checkSpaceAvailability(
                                ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")),
                                "ANDROID/3.11.7",
                                resource.getId(),
                                checkAvailability);
                        call.enqueue(new EmptyStateRunnable(this, resource, bookingHolder));
                    } else if (locationType
                            .getCategory()
                            .equals("WORKSTATION")) {
                        AuthToken auth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        BookingAvailability checkAvailability = buildAvailabilityRequest(this.repeatDates);
                        Call call = fragment.logger.checkWorkstationAvailability(
                                ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")),
                                "ANDROID/3.11.7",
                                resource.getId(),
                                checkAvailability);
                        // WORKSTATION replies go to an AvailabilityCallback whose adapter,
                        // resource and listener fields are set one by one before the call is
                        // enqueued.
                        AvailabilityCallback callback = new AvailabilityCallback();
                        callback.adapter = this;
                        callback.resource = resource;
                        callback.listener = bookingHolder;
                        call.enqueue(callback);
                    } else if (locationType.getCategory().equals("PARKING")) {
                        AuthToken auth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        BookingAvailability checkAvailability = buildAvailabilityRequest(this.repeatDates);
                        Call call = fragment.logger.checkParkingAvailability(
                                ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")),
                                "ANDROID/3.11.7",
                                resource.getId(),
                                checkAvailability);
                        call.enqueue(new EmptyStateRunnable(this, resource, bookingHolder));
                    }
                }
            } else {
                // Single rows bind an AvailableResourceViewHolder with booking time, video icon
                // and a selection listener, and send no availability request.
                final AvailableResourceViewHolder resourceHolder = (AvailableResourceViewHolder) holder;
                TextView title = resourceHolder.title;
                TextView name = resourceHolder.name;
                TextView location = resourceHolder.location;
                ImageView image = resourceHolder.image;
                ImageView videoIcon = resourceHolder.videoIcon;
                View capacityLayout = resourceHolder.capacityLayout;
                View reservableLayout = resourceHolder.reservableLayout;
                TextView capacityText = resourceHolder.capacityText;
                TextView time = resourceHolder.time;
                ResourceInfo resource = (ResourceInfo) this.filteredItems.get(position);
                if (resource != null) {
                    Floor floor =
                            (floorsById != null && resource.getFloor() != null) ?
                                    (Floor) floorsById.get(resource.getFloor().getId()) :
                                    null;
                    Building building =
                            (buildingsById != null && floor != null && floor.getBuilding() != null) ?
                                    (Building) ActivityDialogHelper.findBuilding(floor, buildingsById) :
                                    null;
                    String idResource = resource.getId();
                    String buildingName = building != null ? building.getName() : "";
                    String floorName = floor != null ? floor.getName() : "";
                    LocationType locationType = new LocationType(fragment.category);
                    Subcategory sub = resource.getSubcategory() != null ?
                            BookingUtils.getSubcategoryById(resource.getSubcategory().getId()) : null;
                    title.setText(sub != null ? sub.getName() : locationType.getlongNameLocation());
                    name.setText(resource.getName());
                    location.setText(buildingName + ", " + floorName + ", " + resource.getPosterCode());
                    // The video icon and reservable layout are reset first, because recycled
                    // holders keep the visibility from their previous row.
                    videoIcon.setVisibility(View.GONE);
                    reservableLayout.setVisibility(View.GONE);
                    if (locationType.getCategory().equals("SPACE")) {
                        capacityLayout.setVisibility(View.VISIBLE);
                        // Stays empty for the generic Resource branch and for unmatched types, and
                        // that empty value is still passed to getOnlineMeetingVisualization.
                        String externalSyncEmail = "";
                        if (fragment.isBookingOrganizer) {
                            SearchedUserInfoList_ searchedResource = (SearchedUserInfoList_) resource;
                            capacityText.setText(String.valueOf(searchedResource.getResource().getCapacity()));
                            externalSyncEmail = searchedResource.getResource().getExternalSyncEmail();
                            reservableLayout.setVisibility(
                                    searchedResource.getResource().getHasReservables() ?
                                            View.VISIBLE :
                                            View.GONE);
                        } else if (resource instanceof FreeSpace) {
                            FreeSpace space = (FreeSpace) resource;
                            capacityText.setText(String.valueOf(space.getCapacity()));
                            location.setText(BookingUtils.getPosterLocation(resource));
                            externalSyncEmail = space.getExternalSyncEmail();
                            reservableLayout.setVisibility(
                                    space.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else if (resource instanceof FreeResource) {
                            FreeResource freeResource = (FreeResource) resource;
                            capacityText.setText(String.valueOf(freeResource.getCapacity()));
                            location.setText(BookingUtils.getPosterLocation(resource));
                            externalSyncEmail = freeResource.getExternalSyncEmail();
                            reservableLayout.setVisibility(
                                    freeResource.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else if (resource instanceof Resource) {
                            Resource freeResource = (Resource) resource;
                            capacityText.setText(String.valueOf(freeResource.getCapacity()));
                            reservableLayout.setVisibility(
                                    freeResource.isHasReservables() ? View.VISIBLE : View.GONE);
                        } else {
                            capacityText.setText("");
                        }
                        // The video icon shows only for the mandatory or optional visualization
                        // values; any other value leaves it hidden.
                        String onlineMeetingValue =
                                BookingUtils.getOnlineMeetingVisualization(externalSyncEmail);
                        if (onlineMeetingValue.equals("VISUALIZATION_VALUE_MANDATORY") ||
                                onlineMeetingValue.equals("VISUALIZATION_VALUE_OPTIONAL")) {
                            videoIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        capacityLayout.setVisibility(View.GONE);
                        resourceHolder.textMapLayout.setVisibility(View.VISIBLE);
                        videoIcon.setVisibility(View.GONE);
                        reservableLayout.setVisibility(View.GONE);
                    }
                    // Organizer rows show the searched booking's own start and end in its floor's
                    // timezone, with a null floor id passed on when that floor is missing.
                    if (fragment.isBookingOrganizer) {
                        SearchedUserInfoList_ searchedResource = (SearchedUserInfoList_) resource;
                        String date =
                                BookingUtils.formatDateRange(
                                        searchedResource.getBookingStartDate(),
                                        searchedResource.getBookingEndDate(),
                                        BookingUtils.getFloorTimezone(searchedResource.getResource().getFloor() != null ? searchedResource.getResource().getFloor().getId() : null),
                                        fragment.availableZone);
                        resourceHolder.time.setText(date);
                        resource.getId();
                    } else if (fragment.isAllDayActive) {
                        resourceHolder.time.setText(fragment.getResources().getString(R.string.all_day));
                    } else {
                        // Otherwise every row formats the fragment's shared start and end, and
                        // only the timezone differs, taken from each resource's floor.
                        String date =
                                BookingUtils.formatDateRange(
                                        fragment.startDate,
                                        fragment.endDate,
                                        BookingUtils.getFloorTimezone(resource.getFloor() != null ? resource.getFloor().getId() : null),
                                        fragment.availableZone);
                        resourceHolder.time.setText(date);
                    }
                    // Taps go to ResourceSelectionClickListener rather than ResourceClickListener,
                    // again with the bind-time position.
                    resourceHolder.resourceLayout.setOnClickListener(new ResourceSelectionClickListener(this, resource, resourceHolder, position));
                    try {
                        int drawableRes;
                        switch (locationType.getCategory()) {
                            case "SPACE":
                                drawableRes = R.drawable.img_espacio;
                                break;
                            case "DINNING_AREA":
                                drawableRes = R.drawable.img_comedor;
                                break;
                            case "PARKING":
                                drawableRes = R.drawable.parking_big;
                                break;
                            default:
                                drawableRes = R.drawable.puesto_ancho_completo;
                                break;
                        }
                        ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                        String url = organization != null && organization.getCustomizeImages() ? resource.getImage() : defaultResourceImageUrl;
                        android.support.v4.media.session.d_2.w(
                                image,
                                url,
                                drawableRes);
                    } catch (Exception e) {
                        Log.e("MyBookingAdapter", String.valueOf(e.getMessage()));
                    }
                    image.invalidate();
                    resourceHolder.showMapText.setVisibility(View.GONE);
                }
            }
        } else {
            DayViewHolder dayHolder;
            LocationViewHolder locationHolder;
            if (holder.getItemViewType() == 2) {
                locationHolder = (LocationViewHolder) holder;
                // Header items are shown by their toString with the first character upper-cased,
                // so "monday 5" becomes "Monday 5".
                String text = filteredItems.get(position).toString();
                if (text != null)
                    text = text.substring(0, 1).toUpperCase() + text.substring(1);
                locationHolder.text.setText(text);
            } else {
                dayHolder = (DayViewHolder) holder;
                String text = filteredItems.get(position).toString();
                if (text != null)
                    text = text.substring(0, 1).toUpperCase() + text.substring(1);
                dayHolder.text.setText(text);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new BookingFilter bound to this adapter.
        return new BookingFilter(this);
    }

    /**
     * Sends a bug report with the current user's email. If building or sending that report throws,
     * for example because no user info is loaded, it falls back to an analytics event named API
     * carrying the message. For example, functionName "checkSpace" with message "timeout" sends
     * "AvailableListBookingAdapter checkSpace -  - timeout".
     */
    public void logError(String functionName, String message) {
        try {
            String userId = GlobalApplication.getUserInfo().getEmail();
            BookingUtils.sendBugReport(fragment.logger, userId, "API", "AvailableListBookingAdapter " + functionName + " -  - " + message, LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "AvailableListBookingAdapter - " + message);
            GlobalApplication.analytics.logEvent("API", bundle);
        }
    }

    /**
     * Posts a BookingsRefreshEvent on the bus scoped to the fragment's activity, whatever the
     * number of selected bookings.
     */
    public void postRefreshEvent() {
        if (this.fragment.selectedBookings.size() <= 0) {
            EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingsRefreshEvent());
        } else {
            EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingsRefreshEvent());
        }
    }

    /**
     * Sorts results in place with ResultComparator(0), stores that same list on the resource,
     * counts the entries whose getFree() is true, and hands the count and list to
     * SortedResultsRunnable. For example, four results flagged true, false, true, true give
     * freeCount 3. Every element must be a Result, and the fragment must still be attached to an
     * activity.
     */
    public static void sortResultsAndNotify(AvailableListBookingAdapter adapter, ResourceInfo resource, List results, BookingViewHolder holder) {
        Collections.sort(results, new ResultComparator(0));
        resource.setResult(results);
        int freeCount = 0;

        for (Object item : results) {
            Result result = (Result) item;
            if (result.getFree()) {
                ++freeCount;
            }
        }

        // runOnUiThread makes the row update run on the main thread whatever thread the caller is
        // on.
        adapter.fragment.getActivity().runOnUiThread(new SortedResultsRunnable(adapter, holder, freeCount, results));
    }

    /**
     * Copies only the start and end of each date into a new BookingDay, so other fields of the
     * stored days are not sent. Every element must be a BookingDay, and an empty list gives a
     * request with no days.
     */
    public static BookingAvailability buildAvailabilityRequest(List dates) {
        BookingAvailability availability = new BookingAvailability();
        List bookingDays = new ArrayList();

        for (Object date : dates) {
            com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay bookingDay = new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay();
            bookingDay.setEndDate(((BookingDay) date).getEndDate());
            bookingDay.setStartDate(((BookingDay) date).getStartDate());
            bookingDays.add(bookingDay);
        }

        // Convert list to set and back to remove duplicates
        availability.setBookingDays(
                new ArrayList<>(new LinkedHashSet<>(bookingDays))
        );
        return availability;
    }
}
