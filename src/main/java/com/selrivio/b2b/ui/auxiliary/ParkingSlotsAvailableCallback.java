/*
 * Handles the Retrofit result of an available parking slots request for a
 * ParkingBookingController, keeping the original request so that a fallback search can reuse its
 * filters. A successful response can still carry a message, which is shown as an error dialog.
 * Otherwise, found slots are stored in Hawk under FREE_LOCATIONS and open the availability screen
 * after the filters are saved. An empty result selects one of three paths, depending on the
 * organization modules stored in Hawk and on the remaining free booking days: a UI update, a
 * NoResourcesFoundTask, or a UI refresh. Errors other than 403 are read from the JSON error body.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.HomeFragment;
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

public final class ParkingSlotsAvailableCallback implements Callback<ParkingSlotsAvailableResponse> {

    public final ParkingBookingController fragment;
    /**
     * Kept so the fixed-parking fallback can send the same building, floor, subcategory, booking
     * days and cost limit.
     */
    public final ParkingSlotsAvailableRequest request;

    public ParkingSlotsAvailableCallback(
            ParkingBookingController fragment,
            ParkingSlotsAvailableRequest request) {

        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void onFailure(Call<ParkingSlotsAvailableResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");

        HomeFragment homeFragment = this.fragment.homeFragment;
        fragment.showLoading(false);

        // SocketTimeoutException must be checked before IOException, its superclass. Unlike the
        // other callbacks, an unclassified failure here shows the dialog for the 4030- status code
        // rather than the generic error.
        if (t instanceof SocketTimeoutException) {
            homeFragment.showGenericError();
        } else if (t instanceof IOException) {
            homeFragment.showErrorDialog("", homeFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            homeFragment.showErrorDialog(
                    ErrorCode.getStatusTitle("4030-"),
                    ErrorCode.getStatusWithoutErrorCode("4030-"),
                    ErrorCode.getStatusDetails("4030-"));
        }
    }

    @Override
    public final void onResponse(
            Call<ParkingSlotsAvailableResponse> call,
            Response<ParkingSlotsAvailableResponse> response
    ) {
        Log.i("ParkingBookingFragment","getParkingSlotsAvailable ->" + response.toString());

        HomeFragment homeFragment = this.fragment.homeFragment;
        fragment.showLoading(false);

        if (response.isSuccessful()) {
            Log.i("ParkingBookingFragment","SUCCESSFULL getParkingSlotsAvailable ->" + response.body().toString());

            // When the body carries a message, the dialog is the only action, and no slots are
            // stored.
            if (response.body().getMessage() != null) {
                homeFragment.showErrorDialog(
                        ErrorCode.getStatusTitle(response.body().getMessage()),
                        ErrorCode.getStatusWithoutErrorCode(response.body().getMessage()),
                        ErrorCode.getStatusDetails(response.body().getMessage())
                );

                return;
            }

            ArrayList<Object> parkingSlots = new ArrayList<>();

            // A null list and an empty list both take the no-slots branch.
            if (response.body().getParkingSlots() != null &&
                    response.body().getParkingSlots().size() > 0) {

                ParkingBookingController.saveFilters(fragment);
                parkingSlots.addAll(response.body().getParkingSlots());
                Hawk.put("FREE_LOCATIONS", parkingSlots);

                fragment.openAvailabilityScreen(
                        AvailableMapFragment.SelectionMode.SINGLE_SELECTION,
                        false);

            } else {

                // If this Hawk entry is missing, neither automatic branch runs and control falls
                // through to runUiRefresh.
                ModulesOrganization modulesOrganization =
                        (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

                // Seek another option automatically
                if (fragment.freeBookingDays != null &&
                        !fragment.freeBookingDays.isEmpty() &&
                        modulesOrganization != null &&
                        !modulesOrganization.getHasFixedParking()) {
                    ParkingBookingController.runUiUpdate(fragment);
                    return;
                } else if (modulesOrganization != null &&
                        modulesOrganization.getHasFixedParking()) {

                    final String buildingId = request.getBuildingId();
                    final String floorId = request.getFloorId();
                    final String categoryId = request.getSubcategoryId();
                    final List<BookingDay> bookingDays = request.getBookingDays();
                    final Double maxCostPerHour = request.getMaxCostPerHour();

                    // runOnUiThread calls the wrapping Thread's run method on the UI thread, which
                    // runs the task there; the Thread itself is not started as a separate thread.
                    fragment.homeFragment.getActivity().runOnUiThread(
                            new Thread(
                                    new NoResourcesFoundTask(
                                            fragment,
                                            false,
                                            maxCostPerHour,
                                            buildingId,
                                            floorId,
                                            categoryId,
                                            bookingDays)
                            )
                    );
                    return;

                }

                // Reached when module data is missing, or when the organization has no fixed
                // parking and freeBookingDays is null or empty.
                ParkingBookingController.runUiRefresh(fragment);
            }
        } else if (response.code() == 403) {

            homeFragment.handleForbidden(response);

        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // As in the success path, a 4030- code leads to a refresh rather than an error
                // dialog.
                if (jsonObject.getString("message").contains("4030-")) {
                    ParkingBookingController.runUiRefresh(fragment);
                } else {
                    homeFragment.showErrorDialog(
                            ErrorCode.getStatusTitle(jsonObject.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                            ErrorCode.getStatusDetails(jsonObject.getString("message"))
                    );
                }
            } catch (Exception e) {
                homeFragment.showGenericError();
            }
        }
    }
}
