/*
 * Callback with two roles. As a ResultCallback it takes a picked date for an InfoResourceFragment;
 * as a Retrofit callback it handles requests for BookingDinnerFragment (type 1),
 * InfoFixedResourceFragment (type 2) or InfoSupervisedBookingFragment (any other value). The
 * fragment is cast to the class that the type implies, so the caller must pair them. Success work
 * is mostly handed to other runnables, which get this callback back. Errors end in a dialog or the
 * 403 handler, and cancelled calls are only logged.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfoEdit;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements ResultCallback, Callback {
    public final int type;
    public final SupportFragment fragment;

    public ResponseCallback(SupportFragment supportFragment, int type) {
        this.type = type;
        this.fragment = supportFragment;
    }

    @Override
    public void onResult(ArrayList result) {
        // onResult ignores type and always treats the fragment as an InfoResourceFragment.
        InfoResourceFragment infoResourceFragment = (InfoResourceFragment) fragment;
        // A null or empty result leaves the screen as it is; only the first date in the list is
        // used.
        if (result != null && result.size() > 0) {
            org.threeten.bp.LocalDate newDate = (org.threeten.bp.LocalDate) result.get(0);
            // Calendar months start at zero, while LocalDate months run from 1 to 12, so March (3)
            // is stored as 2.
            infoResourceFragment.selectedCalendar.set(newDate.getYear(), newDate.getMonthValue() - 1, newDate.getDayOfMonth());

            // Update UI
            infoResourceFragment.textViewDate.setText(infoResourceFragment.formatSelectedDate("dd/MM/yyyy"));

            InfoResourceFragment.loadScheduleInfo(infoResourceFragment);
            InfoResourceFragment.updateTimeZoneText(infoResourceFragment);

            // Limpiar datos cargados
            infoResourceFragment.cachedBlacklisted = null;
            infoResourceFragment.cachedPastDay = null;
             infoResourceFragment.cachedHoliday = null;
            infoResourceFragment.cachedSmartParking = null;
            infoResourceFragment.cachedPastEndTime = null;

            // Called last, after the caches are nulled, so it does not reuse values left over from
            // the earlier date.
            InfoResourceFragment.runOnMainThread(infoResourceFragment);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (type) {
            case 1:
                BookingDinnerFragment fragment = (BookingDinnerFragment) this.fragment;
                Log.e("BookingDinnerFragment", "onFailure ->" + t.getLocalizedMessage());
                fragment.showLoadingView(false, false);
                // For the dinner and supervised screens, timeouts and other IO errors get the same
                // empty dialog; only type 2 shows the connection-error text.
                if (t instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fragment.showEmptyErrorDialog();
                } else {
                    // A cancelled call returns after logging, with no dialog.
                    if (call.isCanceled()) {
                        Log.e("BookingDinnerFragment", "request was aborted");
                        return;
                    }
                    fragment.showEmptyErrorDialog();
                }
                return;
            case 2:
                InfoFixedResourceFragment fixedFragment = (InfoFixedResourceFragment) this.fragment;
                Log.e("InfoResourceFragment", "onFailure ->" + t.getLocalizedMessage());
                fixedFragment.showLoadingView(false, false);
                // The timeout check comes before IOException because SocketTimeoutException is a
                // subclass of it.
                if (t instanceof SocketTimeoutException) {
                    fixedFragment.showEmptyErrorDialog();
                    return;
                } else if (t instanceof IOException) {
                    fixedFragment.showErrorDialog("", fixedFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else {
                    if (call.isCanceled()) {
                        Log.e("InfoResourceFragment", "request was aborted");
                        return;
                    }
                    fixedFragment.showEmptyErrorDialog();
                    return;
                }
            default:
                InfoSupervisedBookingFragment fragment2 = (InfoSupervisedBookingFragment) this.fragment;
                fragment2.showLoadingView(false, false);
                if (t instanceof SocketTimeoutException) {
                    fragment2.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fragment2.showEmptyErrorDialog();
                } else {
                    if (call.isCanceled()) {
                        Log.e("InfoBookingFragment", "request was aborted");
                        return;
                    }
                    fragment2.showEmptyErrorDialog();
                }
                return;

        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            case 1:
                BookingDinnerFragment fragment = (BookingDinnerFragment) this.fragment;
                fragment.showLoadingView(false, false);
                // Only a 200 counts as success here, so another 2xx such as 201 goes to the
                // deferred path.
                if (response.isSuccessful() && response.code() == 200) {
                    // Both outcomes are posted to the main thread through ArchTaskExecutor;
                    // DeferredTaskRunnable gets the response so it can inspect it there.
                    androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnMainThread(new BookingSubmitRunnable(0, this));
                    return;
                } else {
                    androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnMainThread(new DeferredTaskRunnable(this, 0, response));
                    return;
                }
            case 2:
                InfoFixedResourceFragment fixedFragment = (InfoFixedResourceFragment) this.fragment;
                if (response.isSuccessful()) {
                    // The fragment's flag is compared with the stored "not show again" value,
                    // which defaults to true. When they differ, the user preferences are first
                    // saved to the server and FragmentResponseCallback3 carries on from there.
                    // When they match, the user's bookings are refreshed directly.
                    if (fixedFragment.dialogNotShowAgain != ((Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", Boolean.TRUE)).booleanValue()) {
                        fixedFragment.showLoadingView(true, false);
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
                        UserPreferencesInfoEdit userPreferencesEdit = userHawkPreferences.getUserPreferencesInfo();
                        // The stored token is sent as a Bearer authorization value.
                        fixedFragment.logger.updateUserPreferences("Bearer " + authToken.getToken(), "ANDROID/3.11.7", userPreferencesEdit).enqueue(new FragmentResponseCallback3(fixedFragment, userHawkPreferences, 1));
                        return;
                    }
                    ((MainActivity) fixedFragment.getActivity()).refreshUserBookings(false);
                    return;
                } else if (response.code() == 403) {
                    fixedFragment.handleResponse(response);
                    return;
                } else {
                    try {
                        JSONObject objError = new JSONObject(response.errorBody().string());
                        fixedFragment.showErrorDialog(ErrorCode.getStatusTitle(objError.getString("message")), ErrorCode.getStatusWithoutErrorCode(objError.getString("message")), ErrorCode.getStatusDetails(objError.getString("message")));
                        return;
                    } catch (Exception e) {
                        fixedFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            default:
                InfoSupervisedBookingFragment fragment2 = (InfoSupervisedBookingFragment) this.fragment;
                fragment2.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // If the fragment is already detached, nothing happens beyond hiding the
                    // loading view.
                    if (fragment2.getActivity() != null) {
                        // The Thread is used only as a Runnable. runOnUiThread calls its run,
                        // which runs FinishRunnable mode 2 on the UI thread without starting a new
                        // thread.
                        fragment2.getActivity().runOnUiThread(new Thread(new FinishRunnable(2, this)));
                        return;
                    }
                    return;
                } else if (response.code() == 403) {
                    fragment2.handleResponse(response);
                    return;
                } else {
                    try {
                        Log.e("InfoBookingFragment", response.toString());
                        // The raw response is logged first. Then the JSON message is split by
                        // ErrorCode, and any parse failure is logged before the empty dialog is
                        // shown.
                        JSONObject objError2 = new JSONObject(response.errorBody().string());
                        fragment2.showErrorDialog(ErrorCode.getStatusTitle(objError2.getString("message")), ErrorCode.getStatusWithoutErrorCode(objError2.getString("message")), ErrorCode.getStatusDetails(objError2.getString("message")));
                        return;
                    } catch (Exception e2) {
                        Log.e("InfoBookingFragment", e2.getLocalizedMessage());
                        fragment2.showEmptyErrorDialog();
                        return;
                    }
                }

        }
    }
}
