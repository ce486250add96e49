/*
 * Click handler for the parking booking fragment: index 0 submits the form and any other index
 * opens the subcategory filter. Submitting first closes the keyboard, then books directly when
 * automatic booking is both visible and selected. In preselected-resource mode it either shows the
 * booking days, when no dates are chosen, or checks that resource's availability for the
 * deduplicated days. In any other mode it asks the server whether the user can book the chosen
 * building and subcategory. Replies go to RequestCallback2 with code 4 or to FragmentCallback2
 * with code 6.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.usercanbooking.UserCanBookingRequest;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import logging.ErrorLogger;

public final class ParkingClickListener2 extends BaseClickListener {

    public final int index;
    public final ParkingBookingFragment fragment;

    public ParkingClickListener2(ParkingBookingFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View view) {
        switch (index) {
            case 0: {
                ParkingBookingFragment fragmentTo = fragment;
                InputMethodManager inputManager =
                        (InputMethodManager) fragmentTo.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(fragmentTo.mView.getWindowToken(), 0);
                // The switch only counts while it is visible, so a hidden switch never leads to
                // direct booking.
                if (fragmentTo.switchAutomaticBooking.getVisibility() == View.VISIBLE && fragmentTo.isAutomaticBookingSelected()) {
                    fragmentTo.bookParking(false);
                } else {
                    String preselectedResourceId;

                    ArrayList days;
                    if (fragmentTo.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                        fragmentTo.getSlots();
                        // With no dates chosen, the preselected resource is booked directly for the days.
                        if (fragmentTo.selectedDates.isEmpty()) {
                            fragmentTo.bookSelectedResource(fragmentTo.getSlots());
                        } else {
                            preselectedResourceId =
                                    (String) Hawk.get("PRESELECTED_RESOURCE_ID");
                            ArrayList bookingDay =
                                    fragmentTo.getSlots();
                            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                            BookingAvailability availabilityTo =
                                    new BookingAvailability();
                            ArrayList bookingDays = new ArrayList<>();
                            // Each day is converted to the availability request's own BookingDay
                            // class, copying its start and end dates.
                            Iterator dayIterator = bookingDay.iterator();
                            while (dayIterator.hasNext()) {
                                BookingDay day = (BookingDay) dayIterator.next();
                                com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay bDay =
                                        new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay();
                                bDay.setEndDate(day.getEndDate());
                                bDay.setStartDate(day.getStartDate());
                                bookingDays.add(bDay);
                            }

                            // Drop duplicate days, keeping their order
                            LinkedHashSet uniqueDays = new LinkedHashSet();
                            // Days A, B, A become A, B in first-seen order; whether two days count
                            // as equal depends on that class's equals and hashCode.
                            uniqueDays.addAll(bookingDays);
                            bookingDays.clear();
                            bookingDays.addAll(uniqueDays);
                            availabilityTo.setBookingDays(bookingDays);
                            fragmentTo.logger.checkSpaceAvailability(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", preselectedResourceId, availabilityTo).enqueue(new RequestCallback2(fragmentTo, 4));
                        }
                    } else {
                        // Only this branch shows the loading view before sending its request.
                        fragmentTo.setLoadingView(true, false);
                        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                        days = fragmentTo.getSlots();
                        UserCanBookingRequest request =
                                new UserCanBookingRequest();
                        // All-day booking is always false in this check.
                        request.setAllDayBooking(false);
                        Building selectedBuilding = fragmentTo.selectedBuilding;
                        // A missing building or subcategory sends an empty id rather than null.
                        String buildingId = selectedBuilding != null ? selectedBuilding.getId() : "";

                        request.setBuildingId(buildingId);
                        Subcategory selectedSubcategory = fragmentTo.selectedSubcategory;
                        String subcategoryId = selectedSubcategory != null ? selectedSubcategory.getId() : "";

                        request.setSubcategoryId(subcategoryId);
                        request.setBookingDays(days);
                        // The reply is handled asynchronously by FragmentCallback2 with code 6.
                        fragmentTo.logger.checkUserCanBook("Bearer " + authToken.getToken(), "ANDROID/3.11.7", request).enqueue(new FragmentCallback2(fragmentTo, 6));
                    }
                }

                return;
            }
            default: {
                // The filter gets a new list of all available subcategories and a one-item list
                // holding the current location, not the fragment's own lists.
                ArrayList locations = new ArrayList();
                ParkingBookingFragment fragmentTo = fragment;
                locations.addAll(fragmentTo.availableSubcategories);
                ArrayList selected = new ArrayList();
                selected.add(fragmentTo.selectedLocation);
                fragmentTo.showFeatureFilter(locations, selected, fragmentTo.getResources().getString(R.string.type), fragmentTo.txtSubcategory);
            }

        }
    }
}
