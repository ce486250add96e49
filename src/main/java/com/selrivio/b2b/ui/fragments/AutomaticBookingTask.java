/*
 * Acts on the result of an automatic booking request and updates the BookingFragment reached
 * through owner.bookingFragment. A 2xx response whose body carries a message is treated as a
 * refusal: the code either falls back to a free-workstation search or shows an error dialog. A 2xx
 * response with no message returns RESULT_OK with the booking mode, adds the returned bookings to
 * the MainActivity cache and pops the fragment. Other responses send a 403 to handleResponse and
 * parse the JSON "message" of any other error body into a dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.Bundle;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.createautomaticbooking.response.AutomaticBookingResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Fields are set once in the constructor. selectedIds, extras and price are read only on the
 * fallback path.
 */
public final class AutomaticBookingTask implements Runnable {

    public final AutomaticBookingCallback owner;
    public final Response response;
    public final AutomaticBookingRequest request;
    public final ArrayList selectedIds;
    public final ArrayList extras;
    public final double price;

    public AutomaticBookingTask(AutomaticBookingCallback owner, Response response, AutomaticBookingRequest request, ArrayList selectedIds, ArrayList extras, double price) {
        this.owner = owner;
        this.response = response;
        this.request = request;
        this.selectedIds = selectedIds;
        this.extras = extras;
        this.price = price;
    }

    @Override
    public void run() {
        BookingFragment fragment = this.owner.bookingFragment;
        Response response = this.response;

        // isSuccessful only reflects the HTTP status, so a 2xx body can still carry an error
        // message and is checked next.
        if (response.isSuccessful()) {
            // The cast requires the call to have been made with an AutomaticBookingResponse body
            // type.
            AutomaticBookingResponse mainResponse = (AutomaticBookingResponse) response.body();
            if (mainResponse.getMessage() != null) {
                // Hawk.get returns null when nothing is stored under the key, and the null check
                // below then turns the fallback off.
                ModulesOrganization modulesOrganization = ((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION"));
                // Error 4030 with fixed workstations enabled falls back to booking the fixed workstation
                if (mainResponse.getMessage().contains("4030") && modulesOrganization != null && modulesOrganization.getHasFixedWorkstation()) {
                    AutomaticBookingRequest request = this.request;
                    // Reuses the building, floor, subcategory and all-day flag of the failed
                    // request, so the free-workstation search covers the same place and period as
                    // the rejected booking.
                    fragment.loadFreeWorkstations(request.getBuildingId(), request.getFloorId(), request.getSubcategoryId(), this.selectedIds,
                            this.extras, false, request.getAllDayBooking(), false, this.price);
                } else {
                    // ErrorCode splits one message string into a title, the text without its code,
                    // and the details.
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(mainResponse.getMessage()),
                            ErrorCode.getStatusWithoutErrorCode(mainResponse.getMessage()), ErrorCode.getStatusDetails(mainResponse.getMessage()));
                }

            } else {
                // The result bundle carries the booking mode, so the receiver can tell which
                // booking flow finished.
                Bundle result = new Bundle();
                result.putString("EXTRA_BOOKING_MODE", fragment.bookingMode);
                fragment.setFragmentResult(Activity.RESULT_OK, result);
                GlobalApplication.debugMode = true;
                ((MainActivity) fragment.getActivity()).addBookingsToCache(((AutomaticBookingResponse) response.body()).getResponse());
                // pop runs last, after the result is set and the cache is updated, because those
                // steps still read the fragment and its activity.
                fragment.pop();
            }
        } else {
            // A 403 goes straight to handleResponse, without the syncEnabled reset done for other
            // errors.
            if (response.code() == 403) {
                fragment.handleResponse(response);
            } else {
                GlobalApplication.syncEnabled = true;
                try {
                    // Reading the error body, parsing it as JSON or a missing "message" key each
                    // throw, and each case ends in the empty error dialog.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    fragment.showEmptyErrorDialog();
                }
            }
        }
    }
}
