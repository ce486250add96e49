/*
 * Retrofit callback shared by two screens, with the branch chosen by the type code: 0 treats the
 * fragment as a UserProfileFragment, and any other value treats it as an InfoBookingFragment. The
 * caller must pair type, fragment and data correctly, or the casts throw ClassCastException. Each
 * branch first clears its busy state: the loading view and favourite icon, or the activity loading
 * flag and sync flag. On success it then acts on the data object, and on failure it turns the
 * error into a dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActionResponseCallback implements Callback {
     /**
      * Only 0 is special; every other value takes the booking branch in both callbacks.
      */
     public final int type;
    public final base.BaseFragment fragment;
     /**
      * Cast on success, so it must be a UserInfo when type is 0 and a BookingEvent otherwise.
      */
     public final Object data;


    public ActionResponseCallback(base.BaseFragment fragment, Object data, int type) {
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (type) {
        case 0:
            UserProfileFragment fragment = (UserProfileFragment) this.fragment;
            fragment.showLoadingView(false, false);
            // Re-enabled in both callbacks, so the favourite icon can be tapped again however the
            // request ended.
            fragment.iconFavourite.setClickable(true);
            Log.e("BaseFragment", "onFailure addContactToFavourites->" + t.getLocalizedMessage());
            // SocketTimeoutException is a subclass of IOException, so it must be tested first to
            // get the empty dialog instead of the connection-error text.
            if (t instanceof SocketTimeoutException) {
                fragment.showEmptyErrorDialog();
            } else if (t instanceof IOException) {
                fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {
                Log.e("BaseFragment", "request was aborted");
            } else {
                fragment.showEmptyErrorDialog();
            }
            break;
        default:
            InfoBookingFragment fragment2 = (InfoBookingFragment) this.fragment;
            Log.e("InfoBookingFragment", helpers.ActivityDialogHelper.buildLogMessage((MainActivity) fragment2.getActivity(), false, "onFailure ->").append(t.getLocalizedMessage()).toString());
            ((MainActivity) fragment2.getActivity()).setLoading(false);
            // Sync is turned back on in every failure case, including cancellation, because this
            // line comes before the checks.
            GlobalApplication.syncEnabled = true;
            if (t instanceof SocketTimeoutException) {
                fragment2.showEmptyErrorDialog();
            } else if (t instanceof IOException) {
                fragment2.showErrorDialog("", fragment2.getResources().getString(R.string.CONNECT_ERROR), "");
            } else if (call.isCanceled()) {
                Log.e("InfoBookingFragment", "request was aborted");
            } else {
                fragment2.showEmptyErrorDialog();
            }
            break;
         }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
        case 0:
            UserProfileFragment fragment = (UserProfileFragment) this.fragment;
            fragment.showLoadingView(false, false);
            fragment.iconFavourite.setClickable(true);
            if (response.isSuccessful()) {
                com.bumptech.glide.d_2.i((UserInfo) this.data);
                // the contact picker below reloads its favourites (ContactFragment, UserEntry 2)
                me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(fragment.getActivity()).post(new app.holder.UserEntry(2, (UserInfo) this.data));
                try {
                    // The snackbar is shown directly only on the main thread. Otherwise
                    // FragmentRefreshTask type 3 is posted with runOnUiThread, which only calls
                    // run on the Thread wrapper and never starts it.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        GlobalApplication.showSnackbar(fragment.coordinatorLayout, fragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                    } else {
                        fragment.getActivity().runOnUiThread(new Thread(new FragmentRefreshTask(3, fragment)));
                    }
                } catch (Exception e) {
                    // If showing the snackbar throws, the error is logged and the snackbar is
                    // tried once more directly.
                    Log.e("showSnackBar", e.getLocalizedMessage());
                    GlobalApplication.showSnackbar(fragment.coordinatorLayout, fragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                }
            } else if (response.code() == 403) {
                // A 403 goes to the fragment's own handler instead of the generic error dialogs.
                fragment.handleResponse(response);
            } else {
                try {
                    // The error body must be JSON with a message field, which ErrorCode splits
                    // into title, text and details. Any failure here, including a null body or a
                    // missing field, falls back to the empty error dialog.
                    JSONObject objError = new JSONObject(response.errorBody().string());
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(objError.getString("message")), ErrorCode.getStatusWithoutErrorCode(objError.getString("message")), ErrorCode.getStatusDetails(objError.getString("message")));
                } catch (Exception e2) {
                    fragment.showEmptyErrorDialog();
                }
            }
            break;
        default:
            InfoBookingFragment fragment2 = (InfoBookingFragment) this.fragment;
            if (response.isSuccessful()) {
                GlobalApplication.debugMode = true;
                ((MainActivity) fragment2.getActivity()).removeRecurrentBookings((app.booking.BookingEvent) this.data);
                ((MainActivity) fragment2.getActivity()).setLoading(false);
                Bundle result = new Bundle();
                // Result code -1 with action 8000 is handed back through setFragmentResult before
                // this screen is popped.
                result.putInt("ACTION_RESULT_FRAGMENT_KEY", 8000);
                fragment2.setFragmentResult(-1, result);
                fragment2.pop();
            } else if (response.code() == 403) {
                // Unlike the other error path, loading is not cleared here; only sync is restored
                // before handleResponse runs.
                GlobalApplication.syncEnabled = true;
                fragment2.handleResponse(response);
            } else {
                ((MainActivity) fragment2.getActivity()).setLoading(false);
                GlobalApplication.syncEnabled = true;
                try {
                    JSONObject objError2 = new JSONObject(response.errorBody().string());
                    fragment2.showErrorDialog(ErrorCode.getStatusTitle(objError2.getString("message")), ErrorCode.getStatusWithoutErrorCode(objError2.getString("message")), ErrorCode.getStatusDetails(objError2.getString("message")));
                } catch (Exception e3) {
                    fragment2.showEmptyErrorDialog();
                }
            }

            break;
           }
    }
}
