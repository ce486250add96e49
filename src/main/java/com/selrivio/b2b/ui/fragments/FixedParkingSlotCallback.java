/*
 * Retrofit callback for a user's fixed parking slot request. On success it stores the body in the
 * profile fragment's fixedParkingSlot field. A 403 is passed to handleResponse, and other errors
 * show a dialog built from the error body's message. On every response the loading view is hidden
 * first and the user is redrawn last, so the profile appears even when the slot request returns an
 * error.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FixedParkingSlotCallback implements Callback {
    public final UserProfileFragment fragment;

    public FixedParkingSlotCallback(final UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.fragment.handleFailure(t, call.isCanceled());
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.fragment.showLoadingView(false, false);

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body() != null) {
                    this.fragment.fixedParkingSlot = (FixedParkingSlot) response.body();
                }
            }
        } else if (response.code() == 403) {// error 403
            this.fragment.handleResponse(response);
        } else {
            try {
                // The error body must be JSON with a message field. A parse failure, a missing
                // field or a null error body all land in the catch and show the generic dialog. A
                // message whose code equals USER_HAS_GOT_NOT_FIXED_PARKING_SLOT shows nothing.
                JSONObject jsonError = new JSONObject((response.errorBody().string()));
                // Si el usuario no tiene plaza fija, no se mostrará ningún mensaje
                if (ErrorCode.getCode(jsonError.getString("message")) != ErrorCode.USER_HAS_GOT_NOT_FIXED_PARKING_SLOT.getCode())
                    this.fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonError.getString("message")), ErrorCode.getStatusDetails(jsonError.getString("message")));
            } catch (Exception e) {
                this.fragment.showEmptyErrorDialog();
            }
        }

        // Every onResponse branch reaches this call, but onFailure does not. showUser therefore
        // draws with whatever fixedParkingSlot holds, which may still be unset.
        this.fragment.showUser(this.fragment.userInfo);
    }
}
