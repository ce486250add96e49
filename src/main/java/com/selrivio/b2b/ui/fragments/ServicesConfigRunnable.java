/*
 * Applies a resource-configuration response to an AddServicesFragment, reached through the
 * callback's fragment field, by switching between the services list and the empty-state layout.
 * Because it is a Runnable, the view changes can be queued and run later rather than inside the
 * network callback.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;

import retrofit2.Response;

public final class ServicesConfigRunnable implements Runnable {

    public final FragmentCallback2 fragment;
    public final Response<GetResourceConfigurationResponse> response;

    public ServicesConfigRunnable(FragmentCallback2 fragment, Response<GetResourceConfigurationResponse> response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        Response<GetResourceConfigurationResponse> response = this.response;
        // A null body, a null reservables list and an empty list all count as no services. For
        // example, zero reservables shows layoutNoServices, hides the recycler and never calls
        // loadLocations.
        if (response.body() != null && response.body().getReservables() != null && response.body().getReservables().size() > 0) {
            ((AddServicesFragment) fragment.fragment).layoutNoServices.setVisibility(View.GONE);
            ((AddServicesFragment) fragment.fragment).recyclerView.setVisibility(View.VISIBLE);
            ((AddServicesFragment) fragment.fragment).services = response.body().getReservables();
            ((AddServicesFragment) fragment.fragment).loadLocations();
        } else {
            ((AddServicesFragment) fragment.fragment).layoutNoServices.setVisibility(View.VISIBLE);
            ((AddServicesFragment) fragment.fragment).recyclerView.setVisibility(View.GONE);
        }
    }
}
