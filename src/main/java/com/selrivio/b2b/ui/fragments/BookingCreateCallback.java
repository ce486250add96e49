/*
 * Handles the reply to a booking-creation request started from BookingFragment, and hides the
 * loading view first on every path. A successful body with no message has its created bookings
 * re-parsed into a List of Booking. Each one is converted to the form that MainActivity caches and
 * added to that cache. The fragment then returns RESULT_OK with its booking mode and pops itself.
 * A message in the body, an error body other than 403, or a transport failure turns
 * GlobalApplication.syncEnabled back on and shows an error dialog, while a 403 goes to the
 * fragment's handleResponse.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.SpaceCreatedBooking;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingCreateCallback implements Callback {
    /**
     * Supplies the UI calls, the booking mode and the host activity, so it must still be attached
     * when the reply arrives.
     */
    public final BookingFragment fragment;

    public BookingCreateCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        fragment.showLoadingView(false, false);
        // Sync is turned back on before the cancel check, so an aborted request still restores it
        // even though no dialog is shown.
        GlobalApplication.syncEnabled = true;
        Log.i("BookingFragment", "onFailure ->" + t.getLocalizedMessage());
        if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
            return;
        }
        fragment.showEmptyErrorDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            List<Booking> bookingsListCreated;
            // The callback is raw, so the body is cast without a check; a successful reply must
            // carry a SpaceCreatedBooking.
            SpaceCreatedBooking spaceCreatedBooking = (SpaceCreatedBooking) response.body();

            Gson gson = new GsonBuilder().create();
            // A successful HTTP status can still report a failure: a non-null message is treated
            // as an error string, which ErrorCode splits into title, text and details.
            if (spaceCreatedBooking.getMessage() != null) {
                fragment.showLoadingView(false, false);
                fragment.showErrorDialog(ErrorCode.getStatusTitle(spaceCreatedBooking.getMessage()),
                        ErrorCode.getStatusWithoutErrorCode(spaceCreatedBooking.getMessage()),
                        ErrorCode.getStatusDetails(spaceCreatedBooking.getMessage()));

                GlobalApplication.syncEnabled = true;
                return;
            }
            GlobalApplication.debugMode = true;
            // The anonymous TypeToken keeps the generic type List<Booking>, so Gson builds Booking
            // elements rather than generic maps.
            Type type = new TypeToken<List<Booking>>() {
            }.getType();

            // Writing getBookings back to JSON and parsing it with that type turns whatever
            // element type it holds into a new List<Booking>.
            bookingsListCreated = (List<Booking>)
                    gson.fromJson(gson.toJson(spaceCreatedBooking.getBookings()), type);
            fragment.showLoadingView(false, false);

            ArrayList userIsOrganizerList = new ArrayList<>();
            for (Booking booking : bookingsListCreated) {
                // Each created booking is mapped in order to the entry type that the activity's
                // cache takes.
                userIsOrganizerList.add(AvailableFragmentParent.toUserIsOrganizer(booking));
            }

            ((MainActivity) fragment.getActivity()).addBookingsToCache(userIsOrganizerList);

            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_BOOKING_MODE", fragment.bookingMode);
            // The result is set before pop so the screen underneath receives RESULT_OK and the
            // "EXTRA_BOOKING_MODE" value.
            fragment.setFragmentResult(Activity.RESULT_OK, bundle);
            fragment.pop();
        } else {
            // A 403 is handed off before the sync flag is reset, which leaves the flag and the
            // dialog to handleResponse.
            if (response.code() == 403) {
                fragment.handleResponse(response);
                return;
            }
            fragment.showLoadingView(false, false);
            GlobalApplication.syncEnabled = true;
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // This one server code gets its own dialog, which uses the local max-hours title
                // and text and cannot be cancelled, instead of the generic ErrorCode split.
                if (jObjError.getString("message").equals("4005-INVALID_SPACE_MAX_BOOKING")) {
                    ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                    errorDialogConfig.title = fragment.getResources().getString(R.string.max_hours_booking_error_title);
                    errorDialogConfig.message = fragment.getResources().getString(R.string.max_hours_booking_error_desc);
                    errorDialogConfig.positiveLabel = fragment.getResources().getString(R.string.accept);
                    errorDialogConfig.cancelable = false;

                    CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
                    dialog.show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
                } else {
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")),
                            ErrorCode.getStatusDetails(jObjError.getString("message")));
                }
            } catch (Exception e) {
                // A missing error body, text that is not JSON, or a missing "message" key all
                // throw here and fall back to the empty error dialog.
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
