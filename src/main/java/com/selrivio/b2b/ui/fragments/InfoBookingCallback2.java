/*
 * Retrofit callback for InfoBookingFragment, whose kind picks the request it handles. Kind 0 uses
 * the booking id held in option: on success it removes that booking from MainActivity and closes
 * the fragment with a result, and on failure it clears loading, re-enables sync and shows an
 * error. Any other kind handles building contact information, where option names the dialog to
 * open with the result.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InfoBookingCallback2 implements Callback {
    public final int kind;
    public final InfoBookingFragment fragment;
    /**
     * For kind 0 this is the booking id passed to removeBookingById. For other kinds it is
     * compared against the DIALOG_OPTION constants.
     */
    public final String option;

    public InfoBookingCallback2(InfoBookingFragment fragment, String str, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.option = str;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 0:
                InfoBookingFragment fragment = this.fragment;
                ((MainActivity)fragment.getActivity()).setLoading(false);
                // Sync is set back on before the error is reported; the error-response path below
                // does the same.
                GlobalApplication.syncEnabled = true;
                ErrorLogger.logFailure(th, new StringBuilder().append("onFailure ->"), "InfoBookingFragment");
                // Timeout is tested before the general IOException because it is a subclass of it.
                if (th instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (th instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }

                break;
            default:
                fragment = this.fragment;
                // This branch only hides the loading view and logs the message, showing the empty
                // dialog unless the call was cancelled.
                fragment.showLoadingView(false, false);
                Log.i("InfoBookingFragment", new StringBuilder().append("onFailure ->").append(th.getLocalizedMessage()).toString());
                if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }

                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                InfoBookingFragment fragment = this.fragment;
                if (response.isSuccessful()) {
                    GlobalApplication.debugMode = true;
                    MainActivity activity = (MainActivity)fragment.getActivity();
                    // A detached fragment has no activity; the callback then stops without
                    // clearing loading, setting a result or popping.
                    if (activity == null) {
                        return;
                    }
                    activity.removeBookingById(option);
                    activity.setLoading(false);
                    final Bundle bundle = new Bundle();
                    // The bundle carries 8000 under ACTION_RESULT_FRAGMENT_KEY, alongside result
                    // code -1, for the fragment that receives the result.
                    bundle.putInt("ACTION_RESULT_FRAGMENT_KEY", 8000);
                    fragment.setFragmentResult(-1, bundle);
                    fragment.pop();
                } else {
                    // A 403 clears loading and goes to handleResponse without touching
                    // syncEnabled.
                    if (response.code() == 403) {
                        ((MainActivity)fragment.getActivity()).setLoading(false);
                        fragment.handleResponse(response);
                        return;
                    }

                    ((MainActivity)fragment.getActivity()).setLoading(false);
                    GlobalApplication.syncEnabled = true;

                    try {
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        String message = rootObject.getString("message");
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }
                }

                break;
            default:
                fragment = this.fragment;
                fragment.showLoadingView(false, false);
                // The body is stored even for an unsuccessful response, where Retrofit returns
                // null, so buildingContactInfo becomes null in that case.
                fragment.buildingContactInfo = (GetBuildingContactInfoResponse)response.body();
                // Each dialog opens with null contact info when the request failed at HTTP level.
                // An option matching neither constant shows no dialog.
                if (option.equals("DIALOG_OPTION_TIME_EXPIRED")) {
                    if (response.isSuccessful()) {
                        fragment.showExpiredTimeDialog((GetBuildingContactInfoResponse)response.body());
                    } else {
                        fragment.showExpiredTimeDialog(null);
                    }
                } else if (option.equals("DIALOG_OPTION_SERVICE_CONTACT_INFO")) {
                    if (response.isSuccessful()) {
                        InfoBookingFragment.showContactInfoDialog(fragment, (GetBuildingContactInfoResponse)response.body());
                    } else {
                        InfoBookingFragment.showContactInfoDialog(fragment, null);
                    }
                }

                break;
        }
    }
}
