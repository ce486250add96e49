/*
 * Handles the free-workstation search for an EditLocationBookingFragment and hides the loader
 * first in every outcome. On success with results, it stores them under FREE_LOCATIONS and opens
 * the available map in single selection, where InfoOrganizerRunnable mode 1 later checks that key.
 * With no results, it either refreshes a list or posts the loader, depending on whether the stored
 * organization modules include a fixed workstation. Errors end in a dialog unless the call was
 * canceled or the status is 403.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import base.BaseFragment;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeLocationsCallback implements Callback<FreeWorkstationResponse> {

    public final EditLocationBookingFragment fragment;

    public FreeLocationsCallback(EditLocationBookingFragment fragment,
                          String freeLocationsDate, String start, String end,
                          ArrayList inmuebles, ArrayList freeHotels) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<FreeWorkstationResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
        BaseFragment f = (BaseFragment) fragment;
        f.showLoadingView(false, false);
        // Timeouts, other I/O errors and unknown failures all show the same empty dialog; only a
        // canceled call is logged without one.
        if (t instanceof SocketTimeoutException) {
            f.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            f.showEmptyErrorDialog();
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            f.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call<FreeWorkstationResponse> call,
                           Response<FreeWorkstationResponse> response) {
        BaseFragment f = (BaseFragment) fragment;
        f.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("BookingFragment", "SUCCESSFULL getFreeWorkstations ->" + response.body().toString());
            Hawk.delete("FREE_LOCATIONS");
            ArrayList results = new ArrayList();
            // Three free resources are copied into results, stored under FREE_LOCATIONS, and the
            // map opens. Zero resources store nothing and take the fallback below.
            if (response.body().getFreeResources().size() > 0) {
                results.addAll(response.body().getFreeResources());
                Hawk.put("FREE_LOCATIONS", results);
                fragment.openAvailableResources(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
            } else {
                ModulesOrganization modules = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
                // A missing MODULES_ORGANIZATION entry is treated like one without a fixed
                // workstation, so postLoader runs.
                if (modules != null && modules.getHasFixedWorkstation()) {
                    f.getActivity().runOnUiThread(new Thread(new BookingUpdateTask(6, fragment)));
                } else {
                    EditLocationBookingFragment.postLoader(fragment);
                }
            }
        } else {
            if (response.code() == 403) {
                // A 403 is passed to the fragment's handleResponse, and no dialog is shown here.
                fragment.handleResponse(response);
            } else {
                try {
                    // The message field supplies the dialog's title, status and details. Any parse
                    // failure or a null error body shows the empty dialog instead.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    ((BaseFragment) fragment)
                            .showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                                             ErrorCode.getStatus(jObjError.getString("message")),
                                             ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    ((BaseFragment) fragment).showEmptyErrorDialog();
                }
            }
        }
    }
}
