/*
 * Handles the reply to a free-workstations request. A successful reply with enough resources
 * replaces the parent's freeResources and resets the screen. A successful reply with too few
 * either offers another search, when the organization has fixed workstations, or posts a different
 * runnable. Errors end in dialogs. The loading view is hidden first on every path.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeWorkstationsCallback
        implements Callback<FreeWorkstationResponse> {
    public final SupervisedBookingFragmentParent parent;

    /**
     * The original request arguments, kept only so they can be passed on to
     * NoWorkstationDialogRunnable.
     */
    public final String date;
    public final String startTime;
    public final String endTime;
    public final List resourceList;
    public final List contactList;
    public final boolean randomSelection;
    /**
     * Boxed here, but NoWorkstationDialogRunnable takes a primitive, so capacity must be non-null
     * when that dialog is built.
     */
    public final Double capacity;

    public FreeWorkstationsCallback(SupervisedBookingFragmentParent p,
                             String d,
                             String st,
                             String et,
                             List l,
                             List cl,
                             boolean r,
                             Double c) {
        parent = p;
        date = d;
        startTime = st;
        endTime = et;
        resourceList = l;
        contactList = cl;
        randomSelection = r;
        capacity = c;
    }

    @Override
    public final void onResponse(Call<FreeWorkstationResponse> call, Response<FreeWorkstationResponse> response) {
        parent.showLoadingView(false, false);

        if (!response.isSuccessful()) {
            // A 403 goes whole to handleResponse. Any other status has the message field of its
            // JSON error body mapped by ErrorCode to a title, status and details.
            if (response.code() == 403) {
                parent.handleResponse(response);
            } else {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    parent.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                            ErrorCode.getStatus(jObjError.getString("message")),
                            ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    parent.showEmptyErrorDialog();
                }
            }
        } else if (response.body().getFreeResources().size() > 0 && parent.requiredCount <= response.body().getFreeResources().size()) {
            Log.i("BaseFragment", "SUCCESSFULL getFreeWorkstations ->" + response.body().toString());
            Hawk.delete("FREE_LOCATIONS");
            // The old list object is replaced, not refilled, before applyFreeResources reads it.
            parent.resources = new ArrayList<>();
            parent.resources.addAll(response.body().getFreeResources());
            Hawk.put("EXTRA_SUPERVISED_LOCATIONS", parent.resources);
            parent.applyFreeResources();

            parent.getActivity().runOnUiThread(new Thread(new ResetBookingStateRunnable(parent)));
        } else {
            // Only a non-null entry with fixed workstations leads to the search-again dialog.
            ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

            if (modulesOrganization != null && modulesOrganization.getHasFixedWorkstation()) {
                parent.getActivity().runOnUiThread(new Thread(new NoWorkstationDialogRunnable(parent, date, startTime, endTime, resourceList, contactList, randomSelection, capacity)));
            } else {
                parent.getActivity().runOnUiThread(new Thread(new FloorOrButtonRunnable(0, parent)));
            }
        }
    }

    @Override
    public final void onFailure(Call<FreeWorkstationResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
        parent.showLoadingView(false, false);
        // A cancelled call only logs; every other failure shows the empty error dialog.
        if (t instanceof SocketTimeoutException) {
            parent.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            parent.showEmptyErrorDialog();
        } else {
            if (call.isCanceled()) {
                Log.e("BaseFragment", "request was aborted");
            } else {
                parent.showEmptyErrorDialog();
            }
        }
    }
}
