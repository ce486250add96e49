/*
 * Routes tab selections for the main activity, reacts to MSAL client creation, and handles the
 * user-preferences request. Selecting away from tab 2 either shows the first-time scanner
 * introduction, hands off to the scanner, or warns through an error dialog. Other selections swap
 * the activity's tab fragments. Every selection then posts an event to the activity-scoped bus.
 * The preferences response decides which step of the activity's startup flow runs next, and
 * failures end in a status dialog or the generic error.
 */
package com.selrivio.b2b.ui.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfo;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.MapMarker;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.holder.ActionEvent;
import app.util.LogLevel;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles tab selection, MSAL client creation and the user preferences request of {@link MainActivity}.
 */
public final class MainActivityCallback implements
        IPublicClientApplication.ISingleAccountApplicationCreatedListener,
        MapMarker, Callback<UserPreferencesInfo> {

    /**
     * Every handler only calls back into this activity; it is never replaced after construction.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The branch depends on the tab being left, not the one being entered.
     */
    @Override
    public void onTabSelected(int prevTabPosition, int newTabPosition) {
        if (prevTabPosition == 2) {
            // When this check fails, the else branch shows an error dialog instead of the scanner
            // flow.
            if (com.bumptech.glide.c_2.b()) {
                // The key is looked up with Boolean.TRUE as the first argument, so that value is
                // what the cast yields when nothing else decides the branch.
                if ((Boolean) Hawk.get("FIRST_TIME_DIALOG_SCANNER", Boolean.TRUE)) {
                    // First use of the scanner: show the camera introduction dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    // The inflated view is wrapped in a vertical LinearLayout built on the
                    // application context, and that wrapper becomes the dialog content.
                    LinearLayout layout = new LinearLayout(GlobalApplication.instance);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    // Inflating with a null root means layout parameters from the XML root are not
                    // applied to the view itself.
                    View view = layoutInflater.inflate(R.layout.custom_dialog_first_time_camera, null);
                    layout.addView(view);
                    builder.setView(layout);
                    TextView title = (TextView) view.findViewById(R.id.txt_title_introduction);
                    TextView description = (TextView) view.findViewById(R.id.txt_description_introduction);
                    Button positiveButton = (Button) view.findViewById(R.id.btn_positive);
                    android.support.v4.media.session.d_2.F(title);
                    description.setText(Html.fromHtml(activity.getString(R.string.description_camera_introduction)));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The dialog is already shown, so a layout without this button still displays,
                    // but nothing in it can dismiss it.
                    if (positiveButton != null) {
                        positiveButton.setOnClickListener(new ScannerDialogClickListener(activity, dialog));
                        android.support.v4.media.session.d_2.D(positiveButton, true);
                    }
                } else
                    com.bumptech.glide.c_2.f(null, "EXTRA_MODE_BOOKING", activity);
            } else {
                // The accept button runs action 0 on the activity, and a cancel button is added as
                // well.
                ErrorDialogConfig config = new ErrorDialogConfig();
                config.message = activity.getResources().getString(R.string.dicnoencontrado);
                config.positiveLabel = activity.getResources().getString(R.string.accept);
                config.positiveAction = new MainActivityClickListener2(0, activity);
                config.cancelable = true;
                config.negativeLabel = activity.getResources().getString(R.string.cancel);
                activity.showErrorDialog(config);
            }
        } else {
            // Only tabs other than 2 reach here; both positions index tabFragments, so each must
            // be within the array's bounds.
            Log.i("TAG", "ONTABSEELCT LISTENER" + prevTabPosition + " - " + newTabPosition);
            activity.showHideFragment(activity.tabFragments[prevTabPosition],
                    activity.tabFragments[newTabPosition]);
        }

        // This runs after either branch, so subscribers get ActionEvent(3) even when the dialog or
        // scanner path was taken.
        EventBusActivityScope.getDefault(activity)
                .post(new ActionEvent(3));
    }

    /**
     * The client is assigned to the activity before acquireTokenSilently runs, so that call sees the
     * new client if it reads the field.
     */
    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        activity.msalClient = application;
        activity.acquireTokenSilently();
    }

    /**
     * If the primary log call throws for any reason, including reading the user's email, the same
     * text goes to the tracking bundle instead. handleMsalException runs in both cases.
     */
    @Override
    public void onError(MsalException exception) {
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                    "MainActivity02 " + exception.getErrorCode() + exception.getMessage(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "MainActivity02 " + exception.getErrorCode() + exception.getMessage());
            GlobalApplication.analytics.logEvent("MSAL", bundle);
        }
        MainActivity.handleMsalException(activity, exception);
    }

    /**
     * On success, preferences the server returned overwrite the local ones and then pick the next
     * screen. If the server sent none but local ones exist, updateUserPreferences(false) runs.
     * Otherwise policies are checked.
     */
    @Override
    public void onResponse(Call<UserPreferencesInfo> call, Response<UserPreferencesInfo> response) {

        if (response.isSuccessful()) {
            final UserHawkPreferences preferences = GlobalApplication.getUserPreferences();

            if (response.body().areAnyNonBooleanFieldsSet()) {
                preferences.updateInfoFromApi(response.body());

                // Smart parking access takes precedence over the blacklist flag, and checking
                // policies is the fallback.
                if (GlobalApplication.hasSmartParkingAccess())
                    activity.fetchAccountInfo();
                else if (GlobalApplication.isParkingBlacklistEnabled())
                    activity.fetchBlacklistDates();
                else
                    activity.checkPoliciesAndPermissions();
            } else if (preferences.isAnyNonBooleanFieldSetted())
                activity.updateUserPreferences(false);
            else
                activity.checkPoliciesAndPermissions();
        } else {
            // The error body's "message" is split three ways for the status dialog. A missing
            // body, non-JSON text or a missing key drops into the generic error.
            try {
                Log.e("MainActivity", response.toString());
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                String errorCode = ErrorCode.getStatusTitle(errorObj.getString("message"));
                String status = ErrorCode.getStatusWithoutErrorCode(errorObj.getString("message"));
                String details = ErrorCode.getStatusDetails(errorObj.getString("message"));
                activity.showStatusDialog(errorCode, status, details);
            } catch (Exception e) {
                Log.e("MainActivity", e.getLocalizedMessage());
                activity.showUnknownError();
            }
        }
    }

    /**
     * The loading state is cleared first in every case.
     */
    @Override
    public void onFailure(Call<UserPreferencesInfo> call, Throwable failure) {
        activity.setLoading(false);
        // Timeouts and other I/O failures are tested before cancellation, so a cancelled call that
        // failed with an IOException still shows the error. Only other cancelled failures are just
        // logged.
        if (failure instanceof SocketTimeoutException) {
            activity.showUnknownError();
        } else if (failure instanceof IOException) {
            activity.showUnknownError();
        } else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showUnknownError();
        }
    }
}
