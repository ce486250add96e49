/*
 * Shared Retrofit callback for six fragments, picked by the type given at construction: 0
 * BookingFragment, 1 HomeFragment, 2 InfoFixedResourceFragment, 3 InfoSupervisedBookingFragment, 4
 * MyBookingsFragment and any other value ParkingBookingFragment. On failure each branch hides its
 * loading state and chooses a dialog by error kind. For types 0 and 1 and the parking type,
 * replies are passed to FragmentResponseRunnable on the main thread. Types 2, 3 and 4 handle
 * success, 403 and other errors inline.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import androidx.emoji2.text.u_2;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import base.BookingBaseFragment;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback2 implements Callback {
    /**
     * Must match the fragment's class, since each branch casts this.fragment without checking.
     */
    public final int type;
    public final SupportFragment fragment;

    public FragmentResponseCallback2(SupportFragment supportFragment, int i) {
        this.type = i;
        this.fragment = supportFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int i = this.type;
        if (i == 0) {
            BookingFragment onFailureBooking = (BookingFragment) this.fragment;

            ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BookingFragment");
            DecimalFormat format = BookingFragment.DECIMAL_FORMAT;
            onFailureBooking.showLoadingView(false, false);

            // SocketTimeoutException extends IOException, so it is tested first to get the generic
            // dialog rather than the connection message.
            if (throwable instanceof SocketTimeoutException) {
                onFailureBooking.showEmptyErrorDialog();
            } else if (throwable instanceof IOException) {
                onFailureBooking.showErrorDialog("", onFailureBooking.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {
                // A cancelled call is only logged, and this check is reached only for throwables
                // that are not IOExceptions.
                Log.e("BookingFragment", "request was aborted");
            } else {
                onFailureBooking.showEmptyErrorDialog();
            }
        } else if (i == 1) {
            HomeFragment onFailureHome = (HomeFragment) this.fragment;

            onFailureHome.showLoadingView(false, false);
            // A home failure turns the shared GlobalApplication.syncEnabled flag back on.
            GlobalApplication.syncEnabled = true;
            // Home logs only the localized message through Log.i rather than through ErrorLogger.
            Log.i("HomeFragment", "onFailure ->" + throwable.getLocalizedMessage());
            // Home does not separate timeouts or I/O errors: the failure of any call that was not
            // cancelled shows the generic dialog.
            if (call.isCanceled()) {
                Log.e("HomeFragment", "request was aborted");
            } else {
                onFailureHome.showEmptyErrorDialog();
            }
        } else if (i == 2) {
            InfoFixedResourceFragment onFailureInfoFixedResourceInfoFragment = (InfoFixedResourceFragment) this.fragment;

            ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoResourceFragment");
            onFailureInfoFixedResourceInfoFragment.showLoadingView(false, false);

            if (throwable instanceof SocketTimeoutException) {
                onFailureInfoFixedResourceInfoFragment.showEmptyErrorDialog();
            } else if (throwable instanceof IOException) {
                onFailureInfoFixedResourceInfoFragment.showErrorDialog("", onFailureInfoFixedResourceInfoFragment.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {
                Log.e("InfoResourceFragment", "request was aborted");
            } else {
                onFailureInfoFixedResourceInfoFragment.showEmptyErrorDialog();
            }
        } else if (i == 3) {
            InfoSupervisedBookingFragment onFailureInfoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;

            ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoBookingFragment");
            onFailureInfoSupervisedBookingFragment.showLoadingView(false, false);

            if (throwable instanceof SocketTimeoutException) {
                onFailureInfoSupervisedBookingFragment.showEmptyErrorDialog();
            } else if (throwable instanceof IOException) {
                // In this branch I/O failures also get the generic dialog, not the connection
                // message.
                onFailureInfoSupervisedBookingFragment.showEmptyErrorDialog();
            } else if (call.isCanceled()) {
                Log.e("InfoBookingFragment", "request was aborted");
            } else {
                onFailureInfoSupervisedBookingFragment.showEmptyErrorDialog();
            }
        } else if (i != 4) {
            // Covers every type outside 0 to 4, so an unexpected value lands on the parking
            // handler.
            ParkingBookingFragment onFailureParkingBookingFragment = (ParkingBookingFragment) this.fragment;

            ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
            onFailureParkingBookingFragment.showLoadingView(false, false);
            // As in the home branch, a parking failure re-enables GlobalApplication.syncEnabled.
            GlobalApplication.syncEnabled = true;

            if (throwable instanceof SocketTimeoutException) {
                onFailureParkingBookingFragment.showEmptyErrorDialog();
            } else if (throwable instanceof IOException) {
                onFailureParkingBookingFragment.showErrorDialog("", onFailureParkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {

                Log.e("ParkingBookingFragment", "request was aborted");

            } else {
                onFailureParkingBookingFragment.showEmptyErrorDialog();
            }
        } else {
            MyBookingsFragment onFailureMyBookingsFragment = (MyBookingsFragment) this.fragment;

            // The log message comes from ActivityDialogHelper with the hosting activity. Loading
            // is cleared on the activity rather than through showLoadingView, so getActivity()
            // must return a MainActivity.
            ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage((MainActivity) onFailureMyBookingsFragment.getActivity(), false, "onFailure ->"), "MyBookingsFragment");
            ((MainActivity) onFailureMyBookingsFragment.getActivity()).setLoading(false);

            if (throwable instanceof SocketTimeoutException) {
                onFailureMyBookingsFragment.showEmptyErrorDialog();
            } else if (throwable instanceof IOException) {
                onFailureMyBookingsFragment.showErrorDialog("", onFailureMyBookingsFragment.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {
                Log.e("MyBookingsFragment", "request was aborted");
            } else {
                onFailureMyBookingsFragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Each branch hides its loading indicator before reading the reply, so it is cleared
        // whether the reply succeeds or not.
        int i = this.type;

        if (i == 0) {
            BookingBaseFragment onResponseBooking = (BookingFragment) this.fragment;
            DecimalFormat format = BookingFragment.DECIMAL_FORMAT;

            onResponseBooking.showLoadingView(false, false);
            // Body handling for this type lives in FragmentResponseRunnable mode 0, run on the
            // main thread after the loading view is hidden.
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentResponseRunnable(this, response, 0));

        } else if (i == 1) {
            HomeFragment onResponseHome = (HomeFragment) this.fragment;

            onResponseHome.showLoadingView(false, false);
            // Home replies go to FragmentResponseRunnable mode 1.
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentResponseRunnable(this, response, 1));

        } else if (i == 2) {
            InfoFixedResourceFragment onResponseInfoFixedResourceInfoFragment = (InfoFixedResourceFragment) this.fragment;

            onResponseInfoFixedResourceInfoFragment.showLoadingView(false, false);

            // Success does not read the body here. The outcome is passed on through the pending
            // result code.
            if (response.isSuccessful()) {
                // Result code 2005 is stored on the fragment before bookings are refreshed and
                // showPendingResultMessage runs.
                onResponseInfoFixedResourceInfoFragment.pendingResultCode = 2005;
                ((MainActivity) onResponseInfoFixedResourceInfoFragment.getActivity()).refreshBookings();
                onResponseInfoFixedResourceInfoFragment.showPendingResultMessage();
            } else if (response.code() == 403) {
                // A 403 is handed whole to handleResponse instead of being parsed.
                onResponseInfoFixedResourceInfoFragment.handleResponse(response);
            } else {
                try {
                    // The error body's "message" supplies the title, the text and the details
                    // through ErrorCode. A missing body, bad JSON or a missing key shows the
                    // generic dialog instead.
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    onResponseInfoFixedResourceInfoFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
                } catch (Exception e) {
                    onResponseInfoFixedResourceInfoFragment.showEmptyErrorDialog();
                }
            }

        } else if (i == 3) {
            InfoSupervisedBookingFragment onResponseInfoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;

            onResponseInfoSupervisedBookingFragment.showLoadingView(false, false);
            if (response.isSuccessful()) {
                Log.i("InfoBookingFragment", "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + ((FreeWorkstationResponse) response.body()).toString());
                // The stored list is deleted first in every successful reply, so an empty reply
                // leaves no "FREE_LOCATIONS" entry behind.
                Hawk.delete("FREE_LOCATIONS");
                ArrayList arrayList = new ArrayList();
                // Only a non-empty reply is stored and opens the add-resource screen. An empty one
                // runs RecurrentDatesTask mode 1 instead.
                if (((FreeWorkstationResponse) response.body()).getFreeResources().size() > 0) {
                    arrayList.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
                    Hawk.put("FREE_LOCATIONS", arrayList);
                    // The list is written to Hawk before openAddResource is called.
                    onResponseInfoSupervisedBookingFragment.openAddResource();
                } else {
                    // runOnUiThread invokes the Thread's run method on the UI thread, which runs
                    // the task there, so no new thread is started.
                    onResponseInfoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new RecurrentDatesTask(onResponseInfoSupervisedBookingFragment, 1)));
                }
            } else if (response.code() == 403) {
                onResponseInfoSupervisedBookingFragment.handleResponse(response);
            } else {
                try {
                    JSONObject jSONObject2 = new JSONObject(response.errorBody().string());
                    onResponseInfoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject2.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject2.getString("message")), ErrorCode.getStatusDetails(jSONObject2.getString("message")));
                } catch (Exception e2) {
                    onResponseInfoSupervisedBookingFragment.showEmptyErrorDialog();
                }
            }

        } else if (i != 4) {
            ParkingBookingFragment onResponseParkingBookingFragment = (ParkingBookingFragment) this.fragment;
            onResponseParkingBookingFragment.showLoadingView(false, false);
            // Parking replies go to FragmentResponseRunnable mode 2.
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentResponseRunnable(this, response, 2));
        } else {
            MyBookingsFragment onResponseMyBookingsFragment = (MyBookingsFragment) this.fragment;

            ((MainActivity) onResponseMyBookingsFragment.getActivity()).setLoading(false);
            // Loading was already cleared on MainActivity before the reply is checked, and success
            // clears it again before refreshing bookings.
            if (response.isSuccessful()) {
                // Success sets the shared GlobalApplication.debugMode flag.
                GlobalApplication.debugMode = true;
                // The dialog update is skipped while the activity is finishing, but the refresh
                // below still runs.
                if (!onResponseMyBookingsFragment.getActivity().isFinishing()) {
                    onResponseMyBookingsFragment.getActivity().runOnUiThread(new Thread(new DialogUpdateRunnable(1, onResponseMyBookingsFragment)));
                }
                ((MainActivity) onResponseMyBookingsFragment.getActivity()).setLoading(false);
                ((MainActivity) onResponseMyBookingsFragment.getActivity()).refreshBookings();
            } else if (response.code() == 403) {
                // A 403 goes whole to handleResponse, and other errors are parsed as in the
                // branches above.
                onResponseMyBookingsFragment.handleResponse(response);
            } else {
                try {
                    JSONObject jSONObject3 = new JSONObject(response.errorBody().string());
                    onResponseMyBookingsFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject3.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject3.getString("message")), ErrorCode.getStatusDetails(jSONObject3.getString("message")));
                } catch (Exception e3) {
                    onResponseMyBookingsFragment.showEmptyErrorDialog();
                }
            }

        }
    }
}
