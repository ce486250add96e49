/*
 * Receives the reservables (services) of a booking for InfoBookingFragment. On success they are
 * stored in the fragment; in RESERVABLES_MODE_EDIT_BOOKING the edit screen then opens, and in
 * RESERVABLES_MODE_LOAD_LIST the booking screen is refreshed with them. A 403 goes to
 * handleResponse, other errors show the message of the error body, and failures show the empty
 * error dialog unless the call was cancelled.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.getreservablesbooking.response.GetReservablesBookingResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReservablesCallback implements Callback<GetReservablesBookingResponse> {
    public final InfoBookingFragment fragment;
    public final String mode;
    public final String bookingId;

    public ReservablesCallback(InfoBookingFragment fragment, String mode, String bookingId) {
        this.fragment = fragment;
        this.mode = mode;
        this.bookingId = bookingId;
    }

    @Override
    public final void onResponse(Call<GetReservablesBookingResponse> call, Response<GetReservablesBookingResponse> response) {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            fragment.reservables = new ArrayList<>();
            if (response.body() != null && response.body().getReservablesBooking() != null) {
                fragment.reservables.addAll(response.body().getReservablesBooking());
            }
            if (fragment.getActivity() == null) {
                return;
            }
            if ("RESERVABLES_MODE_EDIT_BOOKING".equals(mode)) {
                fragment.getActivity().runOnUiThread(fragment::openEditBooking);
            } else {
                fragment.syncOutlookAndRefresh(false, false);
            }
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public final void onFailure(Call<GetReservablesBookingResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoBookingFragment");
        fragment.showLoadingView(false, false);
        if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }
}
