/*
 * Handles the reply to the user's vehicle request for MainActivity. A successful reply keeps only
 * vehicles linked to at least one building, hands that list to d_2.b under the key USERVEHICLES
 * and moves on to fetchFixedParkingSlot(false). Error replies and failures end with a message
 * instead.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingResponseCallback implements Callback {
    public final MainActivity activity;

    public ParkingResponseCallback(MainActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.setLoading(false);
        // SocketTimeoutException is itself an IOException, so it must be tested first or timeouts
        // would show the connection message. A cancelled call whose throwable is not an
        // IOException returns without any message.
        if (t instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (t instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                return;
            }
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ListVehicles listVehicles = new ListVehicles();
                ArrayList<Vehicle> vehicleList = new ArrayList<>();
                for (Vehicle v : ((ListVehicles) response.body()).getVehicles()) {
                    // Example: of three vehicles, where one is null and one has an empty building
                    // list, only the third is kept.
                    if (v != null && v.getUserVehicleBuildings() != null && v.getUserVehicleBuildings().size() > 0) {
                        vehicleList.add(v);
                    }
                }
                listVehicles.setVehicles(vehicleList);
                com.orhanobut.hawk.Hawk.put("USERVEHICLES", listVehicles);
            }
            // This runs even when the body is null, so the loading chain still continues.
            activity.fetchFixedParkingSlot(false);
        } else {
            activity.setLoading(false);
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String errorMessage = ErrorCode.getStatus(jObjError.getString("message"));
                activity.showErrorMessage(errorMessage);
            } catch (Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }

}
