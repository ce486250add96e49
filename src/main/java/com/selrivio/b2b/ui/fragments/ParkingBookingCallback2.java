package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingBookingCallback2 implements Callback {
    public final ParkingBookingFragment fragment;

    public ParkingBookingCallback2(ParkingBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("ParkingBookingFragment", "onFailure ->" + t.getLocalizedMessage());
        fragment.setLoading(false, false);
        if (t instanceof SocketTimeoutException) {
            fragment.showGenericError();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            fragment.showGenericError();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        fragment.setLoading(false, false);
        androidx.emoji2.text.u_2.d().e(new BookingForbiddenRunnable(this, response, 1));
    }
}
