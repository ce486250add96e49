/*
 * Routes the outcome of a Retrofit call back to the fragment that made it, with kind choosing the
 * fragment type. Kind 0 serves an AvailableMapFragment looking up a workstation's contact, and
 * every other kind serves a ParkingBookingFragment. Both paths first hide the loading view, then
 * sort failures by exception type and responses into success, 403 and other errors. The payload
 * travels with the call so the response can be applied to it: a FreeWorkstation for kind 0 and a
 * DataParking otherwise. A mismatched owner or payload fails its cast when the callback runs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.data.models.findcontacts.FindContactsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import base.BaseFragment;
import logging.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 or any other value.
     */
    public final int kind;
    public final BaseFragment owner;
    public final Object payload;

    public ApiCallback(BaseFragment fragmentHolder, Object payload, int kind) {
        this.kind = kind;
        this.owner = fragmentHolder;
        this.payload = payload;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        BaseFragment fragmentHolder = this.owner;
        switch (kind) {
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) fragmentHolder;
                availableMapFragment.showLoadingView(false, false);
                // The timeout check has to come before the IOException check, because
                // SocketTimeoutException is an IOException and would otherwise get the
                // connection-error text.
                if (throwable instanceof SocketTimeoutException) {
                    availableMapFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    availableMapFragment.showErrorDialog("", availableMapFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MapFragment", "request was aborted");
                    return;
                } else {
                    availableMapFragment.showEmptyErrorDialog();
                    return;
                }
            default:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) fragmentHolder;
                parkingBookingFragment.showLoadingView(false, false);
                // Only the parking branch sets the shared GlobalApplication.syncEnabled flag back
                // to true on failure; the map branch leaves it unchanged.
                GlobalApplication.syncEnabled = true;
                if (throwable instanceof SocketTimeoutException) {
                    parkingBookingFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    parkingBookingFragment.showErrorDialog("", parkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                    return;
                } else {
                    parkingBookingFragment.showEmptyErrorDialog();
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) this.owner;
                availableMapFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    Log.i("MapFragment", "SUCCESSFULL findContacts ");
                    // Only the first user of a non-empty list becomes the workstation's contact; a
                    // null or empty list leaves the payload unchanged.
                    if (((FindContactsResponse) response.body()).getUserList() != null && ((FindContactsResponse) response.body()).getUserList().size() > 0) {
                        ((FreeWorkstation) payload).setAssignedContact((UserInfo) ((FindContactsResponse) response.body()).getUserList().get(0));
                        return;
                    }
                    return;
                } else if (response.code() == 403) {
                    availableMapFragment.handleResponse(response);
                    return;
                } else {
                    try {
                        // The error body is expected to be JSON with a "message" string, which
                        // ErrorCode splits into title, text and details. A missing body, bad JSON
                        // or a missing key lands in the catch and shows the generic dialog.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                        return;
                    } catch (Exception e) {
                        availableMapFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            default:
                ((ParkingBookingFragment) this.owner).showLoadingView(false, false);
                // Parking responses are handed to ParkingResponseTask, posted to the main thread
                // together with this callback and the DataParking payload, so success and error
                // handling for them happen there rather than here.
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new ParkingResponseTask(this, response, (DataParking) payload));
                return;
        }
    }
}
