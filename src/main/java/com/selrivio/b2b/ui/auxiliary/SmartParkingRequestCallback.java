/*
 * The reply to the smart parking request of the parking form (BookingClickListener). The release
 * build held it in the merged class androidx.datastore.preferences.protobuf.o_2, which the build
 * already uses for a preferences store holder. On success the home screen is told through the
 * activity's event bus (SmartParkingMadeEvent: it closes the request dialog and reloads); a 403
 * goes to the forbidden handling and other errors to the error dialog of the message's code.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import java.io.IOException;

import events.SmartParkingMadeEvent;
import logging.ErrorLogger;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmartParkingRequestCallback implements Callback {
    public final ParkingBookingController controller;

    public SmartParkingRequestCallback(ParkingBookingController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call call, Response response) {
        HomeFragment fragment = controller.homeFragment;
        controller.showLoading(false);
        if (response.isSuccessful()) {
            GlobalApplication.debugMode = true;
            EventBusActivityScope.getDefault(fragment.getActivity()).post(new SmartParkingMadeEvent());
        } else if (response.code() == 403) {
            GlobalApplication.syncEnabled = true;
            fragment.handleResponse(response);
        } else {
            GlobalApplication.syncEnabled = true;
            try {
                String message = new JSONObject(response.errorBody().string()).getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
        HomeFragment fragment = controller.homeFragment;
        controller.showLoading(false);
        GlobalApplication.syncEnabled = true;
        if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }
}
