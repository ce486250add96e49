/*
 * Runs one of three unrelated UI updates, chosen by mode, with target and data cast to whatever
 * that mode expects. Mode 0 sorts a resource list and attaches it through a new ResourcesAdapter
 * to a fragment's horizontal list. Mode 1 shows a string as a snackbar on an InfoBookingFragment.
 * Every other mode fills a parking callback's title and subtitle from a resource configuration
 * response and then updates its action button.
 * The map booking dialog's MapLoadCallback holds the same views and is filled the same way.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.ui.adapters.ResourcesAdapter;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.MapLoadCallback;
import com.orhanobut.hawk.Hawk;

import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import retrofit2.Response;

public final class FragmentUpdateRunnable3 implements Runnable {
    /**
     * The mode has to agree with the runtime types of target and data, because run() casts both
     * without checking; a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object data;

    public FragmentUpdateRunnable3(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // The caller's list is sorted in place and then assigned to the adapter directly,
                // so the adapter and the caller hold the same ordered list.
                ArrayList resources = (ArrayList) data;
                Collections.sort(resources, new SortComparator(0));
                AvailableFragmentParent fragment = (AvailableFragmentParent) target;
                ResourcesAdapter resourcesAdapter = new ResourcesAdapter();
                resourcesAdapter.resources = resources;
                resourcesAdapter.imageLoader = fragment;
                fragment.adapter = resourcesAdapter;
                fragment.getActivity();
                RecyclerView recyclerView = fragment.horizontaRecyclerView;
                fragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.horizontaRecyclerView.setAdapter(fragment.adapter);
                // The list is created hidden, so it appears only after some later step sets it
                // visible; the adapter is already in place by then.
                fragment.horizontaRecyclerView.setVisibility(View.GONE);
                // The scroll listener is given this runnable, not the fragment.
                fragment.horizontaRecyclerView.addOnScrollListener(new AvailableScrollListener(this));
                break;
            }
            case 1: {
                InfoBookingFragment fragment = (InfoBookingFragment) target;
                GlobalApplication.showSnackbar(fragment.coordinatorLayoutSnackBar, (String) data);
                break;
            }
            default: {
                // The response body is read again for every check and is assumed to be non-null; a
                // response without a body would throw NullPointerException here.
                Response<GetResourceConfigurationResponse> response = (Response<GetResourceConfigurationResponse>) data;
                MapLoadCallback map = target instanceof MapLoadCallback ? (MapLoadCallback) target : null;
                ParkingBookingCallback callback = map == null ? (ParkingBookingCallback) target : null;
                View subtitleContainer = map != null ? (View) map.descriptionLayout : callback.detailLayout;
                TextView subtitleView = map != null ? (TextView) map.descriptionView : callback.detailText;
                View titleContainer = map != null ? (View) map.titleLayout : callback.messageLayout;
                TextView titleView = map != null ? (TextView) map.titleView : callback.messageText;
                // Each half runs only when its TextView exists, so a callback without a title view
                // leaves the title container untouched.
                if (titleView != null) {
                    // Example: features named A and B are collected as [A, B] and joined by
                    // BookingUtils.joinWithComma into the title text. A null or empty feature list
                    // hides the title container instead.
                    if (((GetResourceConfigurationResponse) response.body()).getFeatures() != null && ((GetResourceConfigurationResponse) response.body()).getFeatures().size() > 0) {
                        titleContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> features = new ArrayList<>();
                        Iterator<Feature> it = ((GetResourceConfigurationResponse) response.body()).getFeatures().iterator();
                        while (it.hasNext()) {
                            Feature feature = it.next();
                            features.add(feature.getName());
                        }
                        titleView.setText(BookingUtils.joinWithComma(features));
                    } else {
                        titleContainer.setVisibility(View.GONE);
                    }
                }
                if (subtitleView != null) {
                    // Reservable names are shown only when the response lists at least one
                    // reservable and the MODULES_ORGANIZATION value read through d_2.a is present
                    // with getAdditionalServices() true. In every other case the subtitle is
                    // hidden.
                    ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION", null);
                    if (((GetResourceConfigurationResponse) response.body()).getReservables() != null && ((GetResourceConfigurationResponse) response.body()).getReservables().size() > 0 && modulesOrganization != null && modulesOrganization.getAdditionalServices()) {
                        subtitleContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> reservables = new ArrayList<>();
                        Iterator<Reservable> it2 = ((GetResourceConfigurationResponse) response.body()).getReservables().iterator();
                        while (it2.hasNext()) {
                            Reservable reservable = it2.next();
                            reservables.add(reservable.getName());
                        }
                        // The FREE_LOCATIONS_HAS_RESERVABLES key receives TRUE here and FALSE in
                        // the else branch. Whenever subtitleView exists, the value passed
                        // therefore follows the outcome for the latest response.
                        Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.TRUE);
                        subtitleView.setText(BookingUtils.joinWithComma(reservables));
                    } else {
                        subtitleContainer.setVisibility(View.GONE);
                        Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.FALSE);
                    }
                }
                // This runs after both halves, whichever branches were taken, and passes the
                // action button together with true and 0.
                android.support.v4.media.session.d_2.g(map != null ? (Button) map.actionButton : callback.actionButton, true, 0);
                break;
            }
        }
    }
}
