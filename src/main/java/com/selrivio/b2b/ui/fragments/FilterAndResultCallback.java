/*
 * Serves as the filter presenter for BookingDinnerFragment and as a Retrofit callback for two
 * other screens. The callback's behaviour is picked by mode: 1 handles adding a contact to
 * favourites in UserProfileFragment, and any other value handles a booking removal in
 * MyBookingsFragment. The meaning of data depends on the role: the MoreFiltersDialogFragment to
 * dismiss, the UserInfo that was added, or the BookingEvent that was removed. Failures restore the
 * UI and pick a dialog by exception type. Responses split into success, 403 and other errors,
 * whose JSON "message" is shown.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.booking.BookingEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilterAndResultCallback implements FilterPresenter, Callback {

    /**
     * Only the Retrofit callbacks read mode; onFilterChanged ignores it.
     */
    public final int mode;

    public final SupportFragment fragment;
    public final Object data;

    public FilterAndResultCallback(SupportFragment supportFragment, Object obj, int i9) {
        this.mode = i9;
        this.fragment = supportFragment;
        this.data = obj;
    }

    @Override
    public void onFilterChanged(ArrayList arrayList, int i9, boolean z8, Double d9, boolean z9, boolean z10) {
        BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) fragment;
        bookingDinnerFragment.isFree = z8;
        bookingDinnerFragment.currentCost = d9;
        ((MoreFiltersDialogFragment) data).dismiss();

        // At most one filter is counted: free-only and a positive cost together still give 1. With
        // isFree false and cost 0 the count stays 0 and the badge is hidden.
        int filterCount = 0;
        if (bookingDinnerFragment.isFree || bookingDinnerFragment.currentCost > 0) {
            filterCount++;
        }

        if (filterCount > 0) {
            bookingDinnerFragment.cardViewFiltersApplied.setVisibility(View.VISIBLE);
            bookingDinnerFragment.txtFiltersApplied.setText(String.valueOf(filterCount));
        } else {
            bookingDinnerFragment.cardViewFiltersApplied.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 1:
                UserProfileFragment userProfileFragment = (UserProfileFragment) fragment;
                // The favourite icon is made clickable again so the user can retry. handleFailure
                // is told whether the call was cancelled.
                userProfileFragment.iconFavourite.setClickable(true);
                userProfileFragment.handleFailure(th, call.isCanceled());
                return;
            default:
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment) fragment;
                ((MainActivity) myBookingsFragment.getActivity()).setLoading(false);
                GlobalApplication.syncEnabled = true;
                Log.e("MyBookingsFragment", "onFailure" + " ->" + th.getMessage());
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get the empty dialog rather than the connection message. A cancelled call
                // that failed with an IOException still gets the connection dialog, because that
                // branch comes before the isCanceled check.
                if (th instanceof SocketTimeoutException) {
                    myBookingsFragment.showEmptyErrorDialog();
                } else if (th instanceof IOException) {
                    myBookingsFragment.showErrorDialog("", myBookingsFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("MyBookingsFragment", "request was aborted");
                } else {
                    myBookingsFragment.showEmptyErrorDialog();
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 1:
                UserProfileFragment userProfileFragment = (UserProfileFragment) fragment;
                // The loading view and the icon are reset before the status is checked, so each
                // outcome below starts from an idle screen.
                userProfileFragment.showLoadingView(false, false);
                userProfileFragment.iconFavourite.setClickable(true);
                if (response.isSuccessful()) {
                    Log.i("BaseFragment", "SUCCESSFULL addContactToFavourites ");
                    try {
                        // On the main thread the snackbar is shown directly; otherwise it is
                        // posted to the UI thread.
                        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                            GlobalApplication.showSnackbar(userProfileFragment.coordinatorLayout, userProfileFragment.getContext().getResources().getString(R.string.snack_user_added_favourites));
                        } else {
                            // The Thread serves only as a Runnable: runOnUiThread calls its run()
                            // on the UI thread, which runs BookingUpdateTask mode 4, and no new
                            // thread is started.
                            userProfileFragment.getActivity().runOnUiThread(
                                    new Thread(new BookingUpdateTask(4, userProfileFragment)));
                        }
                    } catch (Exception ex) {
                        // Any exception while showing or posting the snackbar leads to one more
                        // direct attempt, made outside the try.
                        Log.e("showSnackBar", ex.getLocalizedMessage());
                        GlobalApplication.showSnackbar(userProfileFragment.coordinatorLayout, userProfileFragment.getContext().getResources().getString(R.string.snack_user_added_favourites));
                    }
                    com.bumptech.glide.d_2.c((UserInfo) data);
                    // the contact picker below reloads its favourites (ContactFragment, UserEntry 2)
                    me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(userProfileFragment.getActivity()).post(new app.holder.UserEntry(2, (UserInfo) data));
                } else if (response.code() == 403) {
                    // A 403 goes to the fragment's shared handleResponse rather than to the JSON
                    // error parsing below.
                    userProfileFragment.handleResponse(response);
                } else {
                    Log.i("BaseFragment", "ELSE SUCCESSFULL addContactToFavourites ->");
                    try {
                        // Reading the error body, parsing it as JSON or a missing "message" key
                        // each fall into the empty error dialog.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        userProfileFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    } catch (Exception e8) {
                        userProfileFragment.showEmptyErrorDialog();
                    }
                }
                return;
            default:
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment) fragment;
                if (response.isSuccessful()) {
                    GlobalApplication.debugMode = true;
                    myBookingsFragment.pendingAction = 9001;
                    ((MainActivity) myBookingsFragment.getActivity()).setLoading(false);
                    ((MainActivity) myBookingsFragment.getActivity()).removeBookingById(((BookingEvent) data).getId());
                    myBookingsFragment.refreshBookingList();
                    myBookingsFragment.showPendingMessage();
                } else if (response.code() == 403) {
                    // On 403, sync is re-enabled before handleResponse; setLoading(false) is not
                    // called on this branch.
                    GlobalApplication.syncEnabled = true;
                    myBookingsFragment.handleResponse(response);
                } else {
                    ((MainActivity) myBookingsFragment.getActivity()).setLoading(false);
                    GlobalApplication.syncEnabled = true;
                    try {
                        // Uses the same title, text and details split of the server "message" as
                        // the favourites path.
                        JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                        myBookingsFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError2.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError2.getString("message")), ErrorCode.getStatusDetails(jObjError2.getString("message")));
                    } catch (Exception e10) {
                        myBookingsFragment.showEmptyErrorDialog();
                    }
                }
                return;
        }
    }
}
