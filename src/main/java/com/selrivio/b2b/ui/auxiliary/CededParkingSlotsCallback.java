/*
 * Handles the Retrofit result of a ceded parking slots request for a ParkingBookingController,
 * whose homeFragment shows every error and whose loading indicator is turned off at the start of
 * both callbacks. On success with free resources it saves the filters, stores the resources in
 * Hawk under FREE_LOCATIONS and opens the availability screen in single selection. With none, it
 * runs a UI update when free booking days remain, or a UI refresh otherwise. A 403 goes to
 * handleForbidden, and any other error body is parsed as JSON whose message selects either a
 * refresh or an error dialog.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getparkingslotsceded.response.ParkingSlotsCededResponse;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CededParkingSlotsCallback implements Callback<ParkingSlotsCededResponse> {

    public final ParkingBookingController owner;

    public CededParkingSlotsCallback(ParkingBookingController owner) {

        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<ParkingSlotsCededResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");

        HomeFragment homeFragment = this.owner.homeFragment;
        this.owner.showLoading(false);

        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the generic error instead of the connection dialog.
        if (t instanceof SocketTimeoutException) {
            homeFragment.showGenericError();
        } else if (t instanceof IOException) {
            homeFragment.showErrorDialog("", homeFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            homeFragment.showGenericError();
        }
    }

    @Override
    public final void onResponse(
            Call<ParkingSlotsCededResponse> call,
            Response<ParkingSlotsCededResponse> response
    ) {
        HomeFragment homeFragment = owner.homeFragment;
        owner.showLoading(false);

        if (response.isSuccessful()) {

            Log.i("ParkingBookingFragment",
                    "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + response.body().toString());

            // Clears any earlier list first, so a stale one cannot remain when no slots come back.
            Hawk.delete("FREE_LOCATIONS");

            ArrayList<Object> parkingSlots = new ArrayList<>();

            if (response.body().getFreeResources().size() > 0) {

                ParkingBookingController.saveFilters(owner);
                parkingSlots.addAll(response.body().getFreeResources());
                Hawk.put("FREE_LOCATIONS", parkingSlots);
                owner.openAvailabilityScreen(
                        AvailableMapFragment.SelectionMode.SINGLE_SELECTION,
                        false);

            } else {

                // Seek another option automatically
                if (owner.freeBookingDays != null && !owner.freeBookingDays.isEmpty()) {

                    ParkingBookingController.runUiUpdate(owner);

                } else {

                    ParkingBookingController.runUiRefresh(owner);
                }
            }
        } else if (response.code() == 403) {

            homeFragment.handleForbidden(response);

        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // A message containing 4030- triggers a refresh instead of a dialog.
                if (jsonObject.getString("message").contains("4030-")) {

                    ParkingBookingController.runUiRefresh(owner);

                } else {
                    homeFragment.showErrorDialog(
                            ErrorCode.getStatusTitle(jsonObject.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                            ErrorCode.getStatusDetails(jsonObject.getString("message"))
                    );
                }
            } catch (Exception e) {
                // Any failure reading or parsing the body, or a missing message key, ends here
                // with the generic error.
                homeFragment.showGenericError();
            }
        }
    }
}
