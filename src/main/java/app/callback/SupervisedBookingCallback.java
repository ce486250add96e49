/*
 * Receives the reply to creating a supervised booking from the checkout of the supervised booking
 * screen. A 200 reply carries a message that is shown as a dialog. A created booking returns to
 * the booking screen with RESULT_OK, the new supervised booking's id and the start of its first
 * day, which the home screen reads to offer assigning attendees. A 403 goes to the screen's
 * handler, other errors show the message of the error body, and failures the screen's failure
 * handling.
 */
package app.callback;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createsupervisedbooking.response.SupervisedBookingResponseOld;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupervisedBookingCallback implements Callback {
    public final SupervisedBookingFragmentParent fragment;
    public final List dateRanges;
    public final String checkIn;

    public SupervisedBookingCallback(SupervisedBookingFragmentParent fragment, List dateRanges, String checkIn) {
        this.fragment = fragment;
        this.dateRanges = dateRanges;
        this.checkIn = checkIn;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.fragment.showLoadingView(false, false);
        this.fragment.handleFailure(t, call.isCanceled());
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            SupervisedBookingResponseOld body = (SupervisedBookingResponseOld) response.body();
            if (response.code() == 200) {
                try {
                    this.fragment.showErrorDialog(ErrorCode.getStatusTitle(body.getMessage()), ErrorCode.getStatusWithoutErrorCode(body.getMessage()), ErrorCode.getStatusDetails(body.getMessage()));
                } catch (Exception e) {
                    this.fragment.showEmptyErrorDialog();
                }
                return;
            }
            Log.i("SupervisedBooking", "SUCCESSFULL createSupervisedBooking ->" + response.code());
            Bundle result = new Bundle();
            result.putString("BUNDLE_CODE_SUPERVISED_BOOKING_ID", body != null && body.getSupervisedBookingId() != null ? body.getSupervisedBookingId() : "");
            if (this.dateRanges != null && !this.dateRanges.isEmpty()) {
                Long start = ((BookingDay) this.dateRanges.get(0)).getStartDate();
                result.putLong("BUNDLE_CODE_SUPERVISED_BOOKING_DATE", start != null ? start : 0L);
            }
            this.fragment.setFragmentResult(-1, result);
            this.fragment.pop();
            return;
        }
        if (response.code() == 403) {
            this.fragment.handleResponse(response);
            return;
        }
        try {
            String message = new JSONObject(response.errorBody().string()).getString("message");
            this.fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
        } catch (Exception e) {
            this.fragment.showEmptyErrorDialog();
        }
    }
}
