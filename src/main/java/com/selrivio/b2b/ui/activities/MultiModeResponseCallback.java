/*
 * Handles Retrofit results for two screens, selected by kind: kind 0 works on MainActivity's fixed
 * workstation request, and any other kind on AvailableMapFragment's free space request. Both paths
 * map failures the same way: timeouts and non-I/O errors get the generic error, other IOExceptions
 * the connection error, and a cancelled call is only logged. The busy flag set by the constructor
 * acts as a mode flag in onResponse, while dispatch uses it as a re-entry guard once the no-arg
 * constructor has made target a main-looper Handler.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpaceResponse;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.holder.BookingEvent;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import recycling.RecycleHandlerCallback;
import androidx.lifecycle.SwitchCallback;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app::Callback<T>
 * Takes care of the response of a call to the REST API.
 *
 */

public final class MultiModeResponseCallback implements Callback {

    /**
     * Zero selects the MainActivity path; every other value, including the 2 set by the no-arg
     * constructor, reaches the map fragment path in the callbacks.
     */
    public final int kind;
    public final Object target;
    /**
     * Constructor argument. In kind 0 it chooses between refreshing and syncing, in the map kind
     * it decides whether a BookingEvent is sent, and in dispatch it marks a callback as running.
     */
    public boolean busy;

    public MultiModeResponseCallback(final Object target, final boolean arg, final int kind) {
        this.kind = kind;
        this.target = target;
        this.busy = arg;
    }

    // Runs the callback right away, or posts it to the handler when one is already running or deferral is requested.
    public synchronized void dispatch(final SwitchCallback arg, final boolean condition) {
        // Runs inline only when nothing is executing and no deferral is asked for. Because busy is
        // set first, a nested dispatch from inside execute is posted instead of recursing. The
        // else branch casts target to Handler, so it works only on an instance built by the no-arg
        // constructor, and it sends message what 1 with the callback as its object.
        if(!busy && !condition){
            busy = true;
            arg.execute();
            busy = false;
        } else {
            ((Handler) target).obtainMessage(1, arg).sendToTarget();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage(activity, false, "onFailure ->"), "MainActivity");

                // SocketTimeoutException is a subclass of IOException, so it has to be tested
                // first to get the generic message rather than the connection one.
                if (throwable instanceof SocketTimeoutException) {
                    activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                } else if (throwable instanceof IOException) {
                    activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
                } else {
                    // A cancelled call is only logged, and no message is shown.
                    if (call.isCanceled()) {
                        Log.e("MainActivity", "request was aborted");
                    } else {
                        // show an other message
                        activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                    }
                }
                break;
            default:
                AvailableMapFragment fragment = (AvailableMapFragment) this.target;
                // The loading view is hidden before any branch runs, so it is gone on every kind
                // of failure.
                fragment.showLoadingView(false, false);

                if (throwable instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else {
                    if (call.isCanceled()) {
                        Log.e("MapFragment", "request was aborted");
                    } else {
                        // show an other message
                        fragment.showEmptyErrorDialog();
                    }
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                // Comes from the constructor flag: true passes true to refreshUserBookings when a
                // workstation arrives, and when there is none it only hides the loading screen
                // instead of clearing and syncing.
                final boolean completed = this.busy;

                final MainActivity activity = (MainActivity) this.target;

                if (response.isSuccessful()) {
                    // A workstation in the body is kept under USERFIXEDWORKSTATION before the
                    // bookings refresh; an empty body gets the same handling as a 404.
                    if(response.body() != null && response.body() != null){

                        Hawk.put("USERFIXEDWORKSTATION", (FixedWorkstation) response.body());
                        activity.fetchUserResources(completed);
                    } else if(!completed) {
                        Hawk.put("USERFIXEDWORKSTATION", null);
                        Hawk.put("FIXEDWORKSTATIONCESSIONS", null);
                        UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
                        activity.syncFixedResources();
                    } else {
                        activity.hideLoadingScreen();
                    }
                }
                else if (response.code() == 404) {
                    if (!completed) {
                        Hawk.put("USERFIXEDWORKSTATION", null);
                        Hawk.put("FIXEDWORKSTATIONCESSIONS", null);
                        UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
                        activity.syncFixedResources();
                    } else {
                        activity.hideLoadingScreen();
                    }
                }
                else {
                    try {
                        // The error body is parsed as JSON with a message field, which ErrorCode
                        // maps to a status for showErrorMessage; any read or parse failure falls
                        // back to the generic message.
                        JSONObject instance = new JSONObject(response.errorBody().string());
                        String message = instance.getString("message");
                        activity.showErrorMessage(ErrorCode.getStatus(message));
                    } catch (Exception e) {
                        activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                    }
                }
                break;
            default:

                AvailableMapFragment fragment = (AvailableMapFragment) this.target;
                fragment.showLoadingView(false, false);
                String errorTitle;
                ArrayList freeResources;
                if (response.isSuccessful()) {
                    Hawk.delete("FREE_LOCATIONS");
                    // A new list is filled from the response, and an empty result still stores an
                    // empty list under FREE_LOCATIONS before updateMapItems redraws the map.
                    freeResources = new ArrayList<>();

                    if (((FreeSpaceResponse) response.body()).getFreeResources().size() > 0) {
                        freeResources.addAll(((FreeSpaceResponse) response.body()).getFreeResources());
                    } else {
                        freeResources.clear();
                    }
                    Hawk.put("FREE_LOCATIONS", freeResources);
                    fragment.updateMapItems();

                    // Only when the flag is set is a BookingEvent with kind 0, the selected floor
                    // and its index handed to the activity-scoped event bus.
                    if (this.busy) {
                        EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingEvent(0, fragment.selectedFloor, fragment.selectedFloorIndex));
                    }
                } else {
                    // A 403 goes to the fragment's own handleResponse. Other errors get a title,
                    // message and details taken by ErrorCode from the JSON message, or the empty
                    // error dialog if parsing fails.
                    if (response.code() == 403) {
                        fragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject object2 = new JSONObject(response.errorBody().string());

                            errorTitle = ErrorCode.getStatusTitle(object2.getString("message"));
                            String errorMessage = ErrorCode.getStatusWithoutErrorCode(object2.getString("message"));
                            String errorDetails = ErrorCode.getStatusDetails(object2.getString("message"));

                            fragment.showErrorDialog(errorTitle, errorMessage, errorDetails);

                        } catch (Exception e) {
                            fragment.showEmptyErrorDialog();
                        }
                    }
                }
        }
    }

    /**
     * Targets a Handler on the main looper, so dispatch posts deferred callbacks to the UI thread;
     * busy starts false.
     */
    public MultiModeResponseCallback() {
        this.kind = 2;
        this.target = new Handler(Looper.getMainLooper(), new RecycleHandlerCallback());
    }
}
