/*
 * Receives Retrofit results for three requests, chosen by `actionType`: 0 for a booking made from
 * `BookingFragment`, 1 for a workstation booking edit from `EditBookingContactFragment`, and any
 * other value for the user-groups refresh of `UserGroupsFragment`. Retrofit calls exactly one of
 * `onFailure` or `onResponse` per request. `onFailure` maps transport errors to dialogs, while
 * `onResponse` splits success, 403 and other error bodies. Error bodies are read as JSON whose
 * "message" field `ErrorCode` splits into title, text and details. The static `GlobalApplication`
 * fields `syncEnabled`, `debugMode` and `userResources` are shared state written from here.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.editbooking.response.workstation.WorkstationBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.usergroups.response.UserGroups;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentApiCallback implements Callback {
    /**
     * Chooses the request branch in both callbacks and must match the fragment type passed in,
     * since each branch casts it.
     */
    public final int actionType;
    public final SupportFragment fragment;

    public FragmentApiCallback(SupportFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.actionType) {
            case 0: {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
                BookingFragment this_ = (BookingFragment) this.fragment;
                // Progress is hidden and the UI refresh runs with `true` before the error kind is
                // examined, so every failure leaves the screen refreshed.
                this_.showLoadingView(false, false);
                this_.refreshOnUiThreadWithFlag(true);
                // `SocketTimeoutException` extends `IOException`, so the timeout check must come
                // first to matter; in this case both kinds show the same empty error dialog.
                if (t instanceof SocketTimeoutException) {
                    this_.showEmptyErrorDialog();
                    return;
                } else if (t instanceof IOException) {
                    this_.showEmptyErrorDialog();
                    return;
                } else if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                    return;
                } else {
                    this_.showEmptyErrorDialog();
                    return;
                }
            }
            case 1: {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ContactFragment");
                // `syncEnabled` is set back to true on every failure path of the edit request and
                // on its error responses, but not on an applied edit.
                GlobalApplication.syncEnabled = true;
                EditBookingContactFragment this_2 = (EditBookingContactFragment) this.fragment;
                this_2.showLoadingView(false, false);
                // Timeouts get the generic error, while other I/O errors get the connection-error
                // text.
                if (t instanceof SocketTimeoutException) {
                    this_2.showEmptyErrorDialog();
                    return;
                } else if (t instanceof IOException) {
                    this_2.showErrorDialog("", this_2.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("ContactFragment", "request was aborted");
                    return;
                } else {
                    this_2.showEmptyErrorDialog();
                    return;
                }
            }
            default: {
                // Same handling as the edit request, except that `syncEnabled` is not touched and
                // nothing is logged up front.
                UserGroupsFragment baseFragment = (UserGroupsFragment) this.fragment;
                baseFragment.showLoadingView(false, false);
                if (t instanceof SocketTimeoutException) {
                    baseFragment.showEmptyErrorDialog();
                    return;
                } else if (t instanceof IOException) {
                    baseFragment.showErrorDialog("", baseFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("BaseFragment", "request was aborted");
                    return;
                } else {
                    baseFragment.showEmptyErrorDialog();
                    return;
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.actionType) {
            case 0: {
                BookingFragment this_ = (BookingFragment) this.fragment;
                // Success requires both a 2xx response and exactly 200, so for example a 201 takes
                // the error path.
                if (response.isSuccessful() && response.code() == 200) {
                    this_.searchAvailability();
                    return;
                } else {
                    this_.showLoadingView(false, false);
                    // The error path hides progress and hands this callback and the response to
                    // `FragmentActionRunnable2` (1) through `u_2.d().e`.
                    androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentActionRunnable2(this, 1, response));
                    return;
                }
            }
            case 1: {
                EditBookingContactFragment this_2 = (EditBookingContactFragment) this.fragment;
                this_2.showLoadingView(false, false);
                Log.i("ContactFragment", "CODE: " + response.code());
                if (response.isSuccessful()) {
                    // A successful response whose body carries a message is treated as a rejected
                    // edit: the message is split into dialog parts and nothing in the local
                    // booking changes.
                    if (response.body() != null && ((WorkstationBooking) response.body()).getMessage() != null) {
                        this_2.showErrorDialog(ErrorCode.getStatusTitle(((WorkstationBooking) response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((WorkstationBooking) response.body()).getMessage()), ErrorCode.getStatusDetails(((WorkstationBooking) response.body()).getMessage()));
                        GlobalApplication.syncEnabled = true;
                    } else {
                        GlobalApplication.debugMode = true;
                        // The server's id, start, end, all-day flag and duration are copied into
                        // the fragment's booking before `MainActivity` is updated with it; a
                        // `null` duration would fail on `intValue()`.
                        WorkstationBooking updatedBooking = (WorkstationBooking) response.body();
                        if (updatedBooking != null) {
                            this_2.booking.setId(updatedBooking.getId());
                            this_2.booking.setStartDate(updatedBooking.getStartDate());
                            this_2.booking.setEndDate(updatedBooking.getEndDate());
                            this_2.booking.setAllDayBooking(updatedBooking.isAllDayBooking());
                            this_2.booking.setDuration(updatedBooking.getDuration().intValue());
                            ((MainActivity) this_2.getActivity()).updateBooking((UserIsOrganizer) this_2.booking);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("RETURN_BOOKING_UDPDATE", updatedBooking != null ? updatedBooking.getId() : null);
                        bundle.putString("RETURN_TYPE_BOOKING", "WORKSTATION");
                        // -1 is the Android `RESULT_OK` value; the bundle carries the updated id
                        // and type "WORKSTATION" back to the caller before this fragment is
                        // popped.
                        this_2.setFragmentResult(-1, bundle);
                        this_2.pop();
                        Log.i("ContactFragment", "ELSE SUCCESSFULL editWorkstationBooking ->" + updatedBooking);
                        Log.i("ContactFragment", "if CODE: " + response.code());
                    }
                } else if (response.code() == 403) {
                    this_2.handleResponse(response);
                } else {
                    GlobalApplication.syncEnabled = true;
                    Log.i("ContactFragment", "else CODE: " + response.code());
                    try {
                        // An absent error body, non-JSON text or a missing "message" key throws
                        // here and falls through to the generic error.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        this_2.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    } catch (Exception e) {
                        this_2.showEmptyErrorDialog();
                    }
                }
                return;
            }
            default: {
                UserGroupsFragment baseFragment = (UserGroupsFragment) this.fragment;
                if (response.isSuccessful()) {
                    UserResources userResources = GlobalApplication.userResources;
                    // The cached user resources are updated only when both the cache and the body
                    // exist and their groups-info dates do not compare equal with `==`. In that
                    // case the date and both office and parking group lists are replaced together.
                    if (!(userResources == null || response.body() == null || ((UserGroups) response.body()).getGroupsInfoDate() == userResources.getGroupsInfoDate())) {
                        userResources.setGroupsInfoDate(((UserGroups) response.body()).getGroupsInfoDate());
                        userResources.setUserOfficeGroups(((UserGroups) response.body()).getUserOfficeGroups());
                        userResources.setUserParkingGroups(((UserGroups) response.body()).getUserParkingGroups());
                        GlobalApplication.userResources = userResources;
                    }
                    // `runOnUiThread` only calls `run()` of the given `Runnable` on the main
                    // thread, so the `Thread` object is never started. `FragmentUiRunnable` (3)
                    // runs after the cache update.
                    baseFragment.getActivity().runOnUiThread(new Thread(new FragmentUiRunnable(3, baseFragment)));
                } else if (response.code() == 403) {
                    baseFragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                        baseFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError2.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError2.getString("message")), ErrorCode.getStatusDetails(jObjError2.getString("message")));
                    } catch (Exception e2) {
                        baseFragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
        }
    }
}
