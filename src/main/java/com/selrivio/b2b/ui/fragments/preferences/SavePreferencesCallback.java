/*
 * Handles the reply to the save-preferences request sent by PreferencesActionClick. The loading
 * view is hidden first on every path. A successful reply stores the fragment's preferences through
 * GlobalApplication, shows a snackbar if the fragment still has an activity, and changes the save
 * button's color. A 403 goes to the fragment's response handler, and other errors end in an error
 * dialog.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SavePreferencesCallback implements Callback
{
    public final PreferenciasUserFragment fragment;

    public SavePreferencesCallback(PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse( Call call, Response response )
    {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            GlobalApplication.saveUserPreferences(fragment.userPreferences);
            // getActivity() returns null once the fragment is detached, and the snackbar is then
            // skipped.
            // So is the save button's colour, as the detached fragment has no resources to read it from.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Thread(new SaveToastRunnable(fragment)));
                android.support.v4.media.session.d_2.E(fragment.btnSave, fragment.getResources().getColor(R.color.gris_03), true);
            }
            return;
        }
        // Handled by handleResponse, returning before any error body is read.
        if (response.code() == 403) {
            fragment.handleResponse(response);
            return;
        }
        try {
            // The error body must be JSON with a message field, which supplies the title, text and
            // details. A missing body, bad JSON or absent message falls through to the empty error
            // dialog.
            JSONObject error = new JSONObject(response.errorBody().string());
            fragment.showErrorDialog( ErrorCode.getStatusTitle(error.getString("message")),
                    ErrorCode.getStatusWithoutErrorCode(error.getString("message")),
                    ErrorCode.getStatusDetails(error.getString("message")));
        } catch (Exception exception) {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onFailure( Call call, Throwable t )
    {
        StringBuilder sb = new StringBuilder();
        sb.append("onFailure ->");
        ErrorLogger.logFailure( t, sb, "BaseFragment" );

        fragment.showLoadingView(false, false);
        // A cancelled call is only logged, with no dialog; any other failure shows the empty error
        // dialog.
        if (call.isCanceled()) {
            Log.e("BaseFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }
}
