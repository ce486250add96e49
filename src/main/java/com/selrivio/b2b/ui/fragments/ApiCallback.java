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

import base.FragmentHolder;
import logging.LogUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    public final int kind;
    public final FragmentHolder owner;
    public final Object payload;

    public ApiCallback(FragmentHolder fragmentHolder, Object payload, int kind) {
        this.kind = kind;
        this.owner = fragmentHolder;
        this.payload = payload;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        FragmentHolder fragmentHolder = this.owner;
        switch (kind) {
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) fragmentHolder;
                availableMapFragment.showProgress(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    availableMapFragment.showGenericError();
                    return;
                } else if (throwable instanceof IOException) {
                    availableMapFragment.showErrorDialog("", availableMapFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MapFragment", "request was aborted");
                    return;
                } else {
                    availableMapFragment.showGenericError();
                    return;
                }
            default:
                LogUtils.logWithMessage(throwable, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) fragmentHolder;
                parkingBookingFragment.showProgress(false, false);
                GlobalApplication.requestCompleted = true;
                if (throwable instanceof SocketTimeoutException) {
                    parkingBookingFragment.showGenericError();
                    return;
                } else if (throwable instanceof IOException) {
                    parkingBookingFragment.showErrorDialog("", parkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                    return;
                } else {
                    parkingBookingFragment.showGenericError();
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
                availableMapFragment.showProgress(false, false);
                if (response.isSuccessful()) {
                    Log.i("MapFragment", "SUCCESSFULL findContacts ");
                    if (((FindContactsResponse) response.body()).getUserList() != null && ((FindContactsResponse) response.body()).getUserList().size() > 0) {
                        ((FreeWorkstation) payload).setAssignedContact((UserInfo) ((FindContactsResponse) response.body()).getUserList().get(0));
                        return;
                    }
                    return;
                } else if (response.code() == 403) {
                    availableMapFragment.handleForbidden(response);
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                        return;
                    } catch (Exception e) {
                        availableMapFragment.showGenericError();
                        return;
                    }
                }
            default:
                ((ParkingBookingFragment) this.owner).showProgress(false, false);
                androidx.emoji2.text.u_2.d().e(new ParkingResponseTask(this, response, (DataParking) payload));
                return;
        }
    }
}
