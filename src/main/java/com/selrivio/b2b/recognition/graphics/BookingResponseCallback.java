/*
 * Receives Retrofit replies to booking requests made from FreeOrFullWorkplace and turns them into
 * dialogs or a finished activity result. Action 0 uses a FreeOrFullWorkplace host directly, and
 * any other action uses a ModelDetectionListener and drives its workplace. Error bodies are read
 * as JSON, and their message field is mapped through ErrorCode into a title, status and details
 * for the dialog; anything that cannot be read falls back to the generic errorocurrido string.
 * Every path hides the progress dialog before showing a message or finishing.
 */
package com.selrivio.b2b.recognition.graphics;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedWorkstationResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;

import helpers.ActivityDialogHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingResponseCallback implements Callback {
    public final int action;
    public final Object host;
    public BookingResponseCallback(int action, Object host) {
        this.action = action;
        this.host = host;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch(action) {
            case 0: {
                // Case 0 sets syncEnabled back to true on every failure; the default branch does
                // not touch it.
                GlobalApplication.syncEnabled = true;
                final var activity = (FreeOrFullWorkplace) host;

                activity.showProgressDialog(false);
                // A call cancelled through Call.cancel is only logged and shows no dialog.
                if (call.isCanceled()) {
                    Log.e("FreeOrFullWorkplace", "request was aborted");
                } else {
                    activity.showError(activity.getString(R.string.errorocurrido));
                }
                break;
            }
            default:
                final var listener = (ModelDetectionListener) host;
                listener.workplace.showProgressDialog(false);

                // This message is logged for every failure in this branch, before the cause is
                // inspected.
                Log.e("FreeOrFullWorkplace", "request was aborted");
                // SocketTimeoutException is an IOException, so timeouts and other I/O errors both
                // show the generic error; only non-I/O failures check for cancellation first.
                if (t instanceof SocketTimeoutException) {
                    listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
                } else if (t instanceof IOException) {
                    listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
                } else {
                    if (call.isCanceled()) {
                        Log.e("FreeOrFullWorkplace", "request was aborted");
                    } else {
                        listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
                    }
                }

                break;
        }
    }
    @Override
    public final void onResponse(Call call, Response response) {
        switch(action) {
            case 0:
                FreeOrFullWorkplace activity = (FreeOrFullWorkplace) host;
                // A non-2xx reply resets syncEnabled and shows the server's message as mapped by
                // ErrorCode; a missing error body, invalid JSON or a missing message key all land
                // in the catch.
                if (!response.isSuccessful()) {
                    GlobalApplication.syncEnabled = true;
                    activity.showProgressDialog(false);
                    JSONObject jObjError;
                    String statusMsg;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());

                        statusMsg = jObjError.getString("message");
                        activity.showErrorOnUiThread(ErrorCode.getStatusTitle(statusMsg), ErrorCode.getStatus(statusMsg), ErrorCode.getStatusDetails(statusMsg));

                    } catch (Exception e) {
                        activity.showError(activity.getString(R.string.errorocurrido));
                    }
                } else {
                    activity.showProgressDialog(false);
                    // Exactly HTTP 200 shows the body's message as a status dialog and keeps the
                    // activity open. Any other successful code, such as 201, finishes it with a
                    // result.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        try {
                            GlobalApplication.syncEnabled = true;
                            activity.showErrorOnUiThread(ErrorCode.getStatusTitle(((BookedWorkstationResponse) response.body()).getMessage()), ErrorCode.getStatus(((BookedWorkstationResponse) response.body()).getMessage()), ErrorCode.getStatusDetails(((BookedWorkstationResponse) response.body()).getMessage()));
                        } catch (Exception e) {
                            Log.e("FreeOrFullWorkplace", "Error: " + e.getLocalizedMessage());
                            activity.showError(activity.getResources().getString(R.string.errorocurrido));
                        }
                    } else {

                        // This path sets debugMode instead of resetting syncEnabled.
                        GlobalApplication.debugMode = true;
                        final Intent data = new Intent();

                        data.putExtra("EXTRA_RESOURCE_TYPE_ID", "WORKSTATION");
                        // A null body still finishes with RESULT_OK, but the intent then carries
                        // only the resource type.
                        if(response.body() != null) {
                            final var responseData = ((BookedWorkstationResponse) response.body()).getResponse();
                            // Gson needs the explicit generic type from
                            // CreatedBookingListTypeToken to serialize the list with its element
                            // type.
                            final var responseJsonData = new Gson().toJson(responseData, new CreatedBookingListTypeToken(activity).getType());
                            data.putExtra("EXTRA_RESOURCE_BOOKINGS_RESPONSE", responseJsonData);
                            Log.i("FreeOrFullWorkplace", "SUCCESSFULL createStandardWorkstationBooking ->SIZE RESPONSE" + ((BookedWorkstationResponse) response.body()).getResponse().size());
                        }

                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();

                    }
                }
                break;
            default:
                final var listener = (ModelDetectionListener)host;
                // Any successful code finishes the workplace with RESULT_OK and no result intent;
                // unlike action 0, code 200 is not singled out.
                if (response.isSuccessful()) {
                    listener.workplace.showProgressDialog(false);
                    listener.workplace.setResult(Activity.RESULT_OK);
                    listener.workplace.finish();
                } else {
                    listener.workplace.showProgressDialog(false);
                    JSONObject jObjError;
                    String statusMsg;
                    try {

                        // The raw response is logged before parsing, so the status is recorded
                        // even if the error body cannot be read.
                        Log.e("FreeOrFullWorkplace", response.toString());
                        jObjError = new JSONObject(response.errorBody().string());

                        statusMsg = jObjError.getString("message");
                        listener.workplace.showErrorOnUiThread(ErrorCode.getStatusTitle(statusMsg), ErrorCode.getStatus(statusMsg), ErrorCode.getStatusDetails(statusMsg));
                    } catch (Exception e) {
                        Log.e("FreeOrFullWorkplace", e.getLocalizedMessage());
                        listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
                    }
                }
                break;
        }
    }
}
