/*
 * UI-thread step of the resource detail dialog of AvailableFragmentParent (AvailableResponseCallback),
 * kind 3: the resource configuration arrived. Its feature names fill the equipment row and, when the
 * organization has additional services, its reservables fill the services row; the reservables are
 * kept under FREE_LOCATIONS_RESERVABLES_IN_LOCATION for the booking that follows. An empty list
 * hides its row.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import java.util.ArrayList;

import app.util.BookingUtils;
import retrofit2.Response;

public final class SuccessUiUpdater implements Runnable {
    public final AvailableResponseCallback callback;
    public final int kind;
    public final Response response;

    public SuccessUiUpdater(AvailableResponseCallback callback, int kind, Response response) {
        this.callback = callback;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void run() {
        GetResourceConfigurationResponse configuration = (GetResourceConfigurationResponse) response.body();
        if (configuration == null || !callback.fragment.isAdded()) {
            return;
        }
        if (configuration.getFeatures() != null && configuration.getFeatures().size() > 0) {
            ArrayList<String> features = new ArrayList<>();
            for (Feature feature : configuration.getFeatures()) {
                features.add(feature.getName());
            }
            callback.titleView.setText(BookingUtils.joinWithComma(features));
            callback.contentLayout.setVisibility(View.VISIBLE);
        } else {
            callback.contentLayout.setVisibility(View.GONE);
        }
        ModulesOrganization organization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION", null);
        if (configuration.getReservables() != null && configuration.getReservables().size() > 0
                && organization != null && organization.getAdditionalServices()) {
            ArrayList<String> names = new ArrayList<>();
            for (Reservable reservable : configuration.getReservables()) {
                names.add(reservable.getName());
            }
            Hawk.put("FREE_LOCATIONS_RESERVABLES_IN_LOCATION", new ArrayList<>(configuration.getReservables()));
            callback.messageView.setText(BookingUtils.joinWithComma(names));
            callback.progressLayout.setVisibility(View.VISIBLE);
        } else {
            callback.progressLayout.setVisibility(View.GONE);
        }
    }
}
