/*
 * Handles the Retrofit reply to a free-workstation query for an InfoSupervisedBookingFragment.
 * When at least one free resource is returned, it replaces the FREE_LOCATIONS entry in Hawk and
 * opens the add-resource screen. When none are free, it posts a NoWorkstationDialogTask if the
 * organization has fixed workstations, or otherwise a RecurrentDatesTask. Each outcome first hides
 * the loading view; failures and error replies show an error dialog, except cancelled calls, which
 * are only logged, and 403 replies, which go to the fragment's handleResponse.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;

/**
 * Auxiliar Class for retrieving free workstations
 */
public final class FreeWorkstationCallback implements Callback {

    public final InfoSupervisedBookingFragment fragment;
    /**
     * Start, end, resource id and locations are kept only to forward them to
     * NoWorkstationDialogTask when no workstation is free.
     */
    public final String startTime;
    public final String endTime;
    public final String resourceId;
    public final ArrayList locations;

    public FreeWorkstationCallback(InfoSupervisedBookingFragment fragment, String startTime, String endTime, String resourceId, ArrayList locations) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.endTime = endTime;
        this.resourceId = resourceId;
        this.locations = locations;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoBookingFragment");
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        // SocketTimeoutException is itself an IOException, so it is tested first; both branches
        // show the same empty error dialog.
        if (t instanceof SocketTimeoutException)
            //TIME OUT EXCEPTION
            infoSupervisedBookingFragment.showEmptyErrorDialog();

        else if (t instanceof IOException)
            //NETWORK EXCEPTION
            infoSupervisedBookingFragment.showEmptyErrorDialog();

        else {
            // Request was aborted or other error
            if (call.isCanceled())
                Log.e("InfoBookingFragment", "request was aborted");
            else
                infoSupervisedBookingFragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        if ((response.isSuccessful())) {
            Log.i("InfoBookingFragment", "SUCCESSFULL getFreeWorkstations ->" + ((FreeWorkstationResponse) response.body()).toString());

            // The previous FREE_LOCATIONS entry is deleted before the size check, so an empty
            // result leaves no stale list behind.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList freeResources = new ArrayList<>();
            if (((FreeWorkstationResponse) response.body()).getFreeResources().size() > 0) {

                freeResources.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", freeResources);

                infoSupervisedBookingFragment.openAddResource();

            } else {

                ModulesOrganization modulesPlace = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                if ((modulesPlace != null) && (modulesPlace.getHasFixedWorkstation())) {

                    // runOnUiThread accepts the Thread as a plain Runnable and calls its run on
                    // the UI thread, which runs the wrapped task without starting a new thread.
                    infoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new NoWorkstationDialogTask(infoSupervisedBookingFragment, startTime, endTime, resourceId, locations, -1.0)));

                } else {
                    infoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new RecurrentDatesTask(infoSupervisedBookingFragment, 1)));
                }
            }
        } else {
            // Any status other than 403 has its error body parsed as JSON, and its message is
            // mapped through ErrorCode to a title, status and details.
            if (response.code() == 403)
                infoSupervisedBookingFragment.handleResponse(response);
            else {

                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());

                    infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatus(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    // A failure reading or parsing the body, or a missing message key, falls back
                    // to the empty error dialog.
                    infoSupervisedBookingFragment.showEmptyErrorDialog();
                }
            }
        }
    }
}
