/*
 * Runs one of four response handlers, chosen by type, each of which casts target to a different
 * callback class and data to the matching payload. Type 0 takes a resource configuration Response
 * and copies its reservables, manuals and locked calendars into an InfoResourceFragment, then
 * builds the tab strip from the sections that exist. Type 1 shows the booked-space snackbar on a
 * CoordinatorLayout. Type 2 fills the feature and reservable text views held by a
 * BookingRequestCallback. Any other type fills only the features row of a BookingInfoCallback. If
 * type does not match the classes passed to the constructor, run throws a ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util.BookingUtils;
import logging.ErrorLogger;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Manual;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter2;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.ControllerComponent;

import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentUpdateTask3 implements Runnable {

    /**
     * Selects the branch in run: 0, 1, 2, or any other value for the default branch.
     */
    public final int type;
    /**
     * Supplies the fragment or views used by run, through fields of its concrete class; that class
     * must match type.
     */
    public final Callback target;
    /**
     * A Response for types 0, 2 and default; a CoordinatorLayout for type 1.
     */
    public final Object data;

    public FragmentUpdateTask3(Callback target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        // Passed as the last argument to d_2.g in type 2 and never reassigned, so it is always 0.
        int i = 0;
        switch (type) {
            case 0: {
                ResourceInfoCallback resourceInfoCallback = (ResourceInfoCallback) target;
                InfoResourceFragment fragment = (InfoResourceFragment) resourceInfoCallback.fragment;
                Response response = (Response) data;
                // Reservables are copied only when the list is present and non-empty; otherwise
                // blockedDates keeps any earlier value and no UI refresh is posted.
                if (response.body() != null && ((GetResourceConfigurationResponse) response.body()).getReservables() != null && !((GetResourceConfigurationResponse) response.body()).getReservables().isEmpty()) {

                    List<Reservable> reservables = ((GetResourceConfigurationResponse) response.body()).getReservables();

                    // A new list replaces the old one, so reservables from an earlier response do
                    // not accumulate.
                    fragment.blockedDates = new ArrayList<>();
                    fragment.blockedDates.addAll(reservables);

                    // The field is written on this thread before the refresh is posted to the UI
                    // thread; requireActivity throws IllegalStateException if the fragment is no
                    // longer attached.
                    fragment.requireActivity().runOnUiThread(new UiUpdateRunnable3(fragment, fragment, 1));
                }
                if (response.body() != null && ((GetResourceConfigurationResponse) response.body()).getManuals() != null && !((GetResourceConfigurationResponse) response.body()).getManuals().isEmpty()) {

                    List<Manual> unavailableDates = ((GetResourceConfigurationResponse) response.body()).getManuals();

                    fragment.unavailableDates = new ArrayList<>();
                    fragment.unavailableDates.addAll(unavailableDates);

                    fragment.requireActivity().runOnUiThread(new ManualsListUpdater(fragment, fragment));
                }
                // Checks the fragment field, not this response, so manuals kept from an earlier
                // response still produce the manuals tab.
                boolean hasUnavailableDates = fragment.unavailableDates != null && !fragment.unavailableDates.isEmpty() ? true : false;
                // Tab labels in display order: details always first, then services, then manuals.
                // Example: a SPACE resource whose organization has additional services, plus two
                // manuals, gives three tabs and three columns.
                ArrayList<String> tabs = new ArrayList<>();
                tabs.add(fragment.getResources().getString(R.string.details));
                ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
                // The services tab needs the resource's subcategory and category to be set,
                // ErrorLogger.isCategory to match SPACE, and getAdditionalServices to be true on
                // the organization.
                if (fragment.resource != null && fragment.resource.getSubcategory() != null && fragment.resource.getSubcategory().getCategory() != null && ErrorLogger.hasCategory(fragment.resource, "SPACE") && organization != null && organization.getAdditionalServices()) {
                    tabs.add(fragment.getResources().getString(R.string.services));
                }

                if (hasUnavailableDates) {
                    tabs.add(fragment.getResources().getString(R.string.manuals));
                }

                // With only the details tab, the segmented control is hidden and only the booking
                // section stays visible.
                if (tabs.size() > 1) {
                    fragment.layoutSegmentedControl.setVisibility(View.VISIBLE);
                    fragment.layoutInfoBooking.setVisibility(View.VISIBLE);

                    fragment.segmentedControl.setAdapter(new SegmentAdapter2(6));
                    ((ControllerComponent) fragment.segmentedControl.getControllerComponent()).setEvenSpacing(true);
                    fragment.segmentedControl.setColumnCount(tabs.size());
                    ((ControllerComponent) fragment.segmentedControl.getControllerComponent()).addItems(tabs);
                    fragment.segmentedControl.setSelectedSegment(0);

                    // The listener gets the same tabs list the control was filled with, so a
                    // selected index matches the label at that position.
                    fragment.segmentedControl.addSelectListener(new InfoResourceTabSelectedListener(fragment, tabs));
                    fragment.segmentedControl.refresh();
                } else {
                    fragment.layoutSegmentedControl.setVisibility(View.GONE);
                    fragment.layoutInfoServices.setVisibility(View.GONE);
                    fragment.layoutInfoBooking.setVisibility(View.VISIBLE);
                    fragment.layoutInfoManuals.setVisibility(View.GONE);
                }

                // Locked calendars are copied from getLockedCalendarsArray, not from the list
                // checked here, into a fresh pendingDates list; nothing is refreshed on screen for
                // them in this method.
                if (response.body() != null && ((GetResourceConfigurationResponse) response.body()).getLockedCalendars() != null && !((GetResourceConfigurationResponse) response.body()).getLockedCalendars().isEmpty()) {

                    GetResourceConfigurationResponse resourceConfigurationResponse = (GetResourceConfigurationResponse) response.body();

                    fragment.pendingDates = new ArrayList<>();
                    fragment.pendingDates.addAll(resourceConfigurationResponse.getLockedCalendarsArray());
                }

                // Runs last, after the tabs and date lists are set, and is skipped when the
                // fragment has no building.
                if (fragment.getBuilding() != null)
                    fragment.loadBuildingData(fragment.getBuilding().getId(), true);


                return;
            }
            case 1: {
                try {
                    // Any exception while building the snackbar, such as getResources failing on a
                    // detached fragment, is logged under the MapFragment tag instead of
                    // propagating.
                    GlobalApplication.showSnackbar((CoordinatorLayout) data, ((SpaceBookingCallback) target).fragment.getResources().getString(R.string.snack_space_booked));
                } catch (Exception e) {
                    Log.e("MapFragment", e.getLocalizedMessage());
                }
                return;
            }
            case 2: {
                Response response = (Response) data;
                BookingRequestCallback bookingRequestCallback = (BookingRequestCallback) target;
                // The callback's handler fields hold views: tertiary is the reservables row,
                // secondary its text, validation the features row and dispatch the features text.
                LinearLayout reservablesLayout = (LinearLayout) bookingRequestCallback.tertiaryHandler;
                TextView tvBookingReservables = (TextView) bookingRequestCallback.secondaryHandler;
                LinearLayout featuresLayout = (LinearLayout) bookingRequestCallback.validationHandler;
                TextView tvBookingFeatures = (TextView) bookingRequestCallback.dispatchHandler;

                if (tvBookingFeatures != null) {
                    // Feature names are joined with BookingUtils.joinWithComma; a null or empty
                    // list hides the features row instead.
                    if (((GetResourceConfigurationResponse) response.body()).getFeatures() != null && ((GetResourceConfigurationResponse) response.body()).getFeatures().size() > 0) {
                        featuresLayout.setVisibility(View.VISIBLE);
                        ArrayList<String> features = new ArrayList<>();
                        for (Feature item : ((GetResourceConfigurationResponse) response.body()).getFeatures()) {
                            features.add(item.getName());
                        }
                        tvBookingFeatures.setText(BookingUtils.joinWithComma(features));
                    } else {
                        featuresLayout.setVisibility(View.GONE);
                    }
                }

                if (tvBookingReservables != null) {
                    ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
                    // Reservables appear only when the list is non-empty and the organization
                    // exists with getAdditionalServices true. FREE_LOCATIONS_HAS_RESERVABLES is
                    // then passed to d_2.b with Boolean.TRUE, or with Boolean.FALSE in the hidden
                    // case, matching the row's visibility.
                    if (((GetResourceConfigurationResponse) response.body()).getReservables() != null && ((GetResourceConfigurationResponse) response.body()).getReservables().size() > 0 && organization != null && organization.getAdditionalServices()) {
                        reservablesLayout.setVisibility(View.VISIBLE);
                        ArrayList<String> reservables = new ArrayList<>();
                        for (Reservable item : ((GetResourceConfigurationResponse) response.body()).getReservables()) {
                            reservables.add(item.getName());
                        }
                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.TRUE);
                        tvBookingReservables.setText(BookingUtils.joinWithComma(reservables));
                    } else {
                        reservablesLayout.setVisibility(View.GONE);
                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.FALSE);
                    }
                }
                // Runs after both sections, whether or not either text view existed, passing the
                // cancel button, true and i.
                android.support.v4.media.session.d_2.g((Button) bookingRequestCallback.cancelHandler, true, i);
                return;
            }
            default: {
                Response response = (Response) data;
                BookingInfoCallback bookingInfoCallback = (BookingInfoCallback) target;
                LinearLayout featuresLayout = (LinearLayout) bookingInfoCallback.owner;
                TextView tvBookingFeatures = (TextView) bookingInfoCallback.target;
                // Nothing is changed when the fragment's resourceInfoDialog is null or the
                // features text view is missing.
                if ((((InfoSupervisedBookingFragment) bookingInfoCallback.fragment).resourceInfoDialog == null) ||
                        tvBookingFeatures == null) {
                    return;
                }
                // Same features logic as type 2: names are joined with commas, or the row is
                // hidden when the list is null or empty.
                if (((GetResourceConfigurationResponse) response.body()).getFeatures() != null && ((GetResourceConfigurationResponse) response.body()).getFeatures().size() > 0) {
                    featuresLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> features = new ArrayList<>();
                    for (Feature item : ((GetResourceConfigurationResponse) response.body()).getFeatures()) {
                        features.add(item.getName());
                    }
                    tvBookingFeatures.setText(BookingUtils.joinWithComma(features));
                } else {
                    featuresLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
