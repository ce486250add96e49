/*
 * Handles the responses of two BookingFragment availability requests, told apart by kind. Failures
 * are handled the same way for both kinds: the loading view is hidden, the shared
 * GlobalApplication.syncEnabled flag is set to true, and a dialog is shown unless the call was
 * cancelled. For kind 0, any response is handed to BookingResponseRunnable on the main thread. For
 * any other kind, this class checks the response itself, stores the availability results on the
 * fragment's selected resource and triggers a UI update.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailabilityCallback implements Callback {
    public final int kind;
    public final BookingFragment fragment;

    public AvailabilityCallback(BookingFragment bookingFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        BookingFragment bookingFragment = this.fragment;
        switch (kind) {
            case 0:
                DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                GlobalApplication.syncEnabled = true;
                Log.i("BookingFragment", "onFailure ->" + throwable.getLocalizedMessage());
                if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                    return;
                } else {
                    bookingFragment.showEmptyErrorDialog();
                    return;
                }
            default:
                DecimalFormat decimalFormat2 = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                GlobalApplication.syncEnabled = true;
                Log.i("BookingFragment", "onFailure ->" + throwable.getLocalizedMessage());
                if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                    return;
                } else {
                    bookingFragment.showEmptyErrorDialog();
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        BookingFragment bookingFragment = this.fragment;
        switch (kind) {
            case 0:
                DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                // BookingResponseRunnable, posted to the main thread, does the rest of the work
                // for kind 0, so this method does nothing more after hiding the loading view.
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new BookingResponseRunnable(this, response, 1));
                return;
            default:
                DecimalFormat decimalFormat2 = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    BookingAvailabilityResponse bookingAvailabilityResponse = (BookingAvailabilityResponse) response.body();
                    new GsonBuilder().create();
                    // A successful HTTP status can still carry a message in the body. When it
                    // does, the message is shown as an error dialog split into title, text and
                    // details, and the results are not stored.
                    if (bookingAvailabilityResponse.getMessage() != null) {
                        bookingFragment.showLoadingView(false, false);
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(bookingAvailabilityResponse.getMessage()), ErrorCode.getStatusWithoutErrorCode(bookingAvailabilityResponse.getMessage()), ErrorCode.getStatusDetails(bookingAvailabilityResponse.getMessage()));
                        GlobalApplication.syncEnabled = true;
                        return;
                    }
                    List<Result> results = ((BookingAvailabilityResponse) response.body()).getResults();
                    ((FreeSpace) bookingFragment.resource).setFreeResults(results);
                    Iterator<Result> it = results.iterator();
                    // Stops at the first result that is not free; the outcome is not used
                    while (it.hasNext() && it.next().getFree()) {
                    }
                    // UiTask kind 4 runs on the UI thread with this callback. This path and the
                    // 403 path leave GlobalApplication.syncEnabled unchanged, unlike the message
                    // and error-body paths.
                    bookingFragment.getActivity().runOnUiThread(new UiTask(4, this));
                } else if (response.code() == 403) {
                    // A 403 goes to the fragment's handleResponse instead of being shown as an
                    // error here.
                    bookingFragment.handleResponse(response);
                } else {
                    bookingFragment.showLoadingView(false, false);
                    GlobalApplication.syncEnabled = true;
                    try {
                        // Uses the same format as the success message, a JSON "message" string;
                        // any failure to read or parse it falls back to the generic error dialog.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        bookingFragment.showEmptyErrorDialog();
                    }
                }
                return;
        }
    }
}
