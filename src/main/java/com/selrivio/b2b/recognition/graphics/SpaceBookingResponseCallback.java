/*
 * Handles the Retrofit reply to a space booking request made from FreeOrFullWorkplace. Failures
 * and non-2xx replies reset syncEnabled and show an error, with the server's message field mapped
 * through ErrorCode when the error body can be read. A 200 reply shows the body's message as a
 * status dialog, and any other successful code finishes the activity with RESULT_OK and the
 * created bookings as JSON.
 */
package com.selrivio.b2b.recognition.graphics;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedSpaceResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;

import helpers.ActivityDialogHelper;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpaceBookingResponseCallback implements Callback {
    public final FreeOrFullWorkplace workplace;
    public SpaceBookingResponseCallback(FreeOrFullWorkplace workplace) {
        this.workplace = workplace;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        GlobalApplication.syncEnabled = true;

        workplace.showProgressDialog(false);
        // A cancelled call is only logged; any other failure shows the generic errorocurrido
        // string.
        if (call.isCanceled()) {
            Log.e("FreeOrFullWorkplace", "request was aborted");
        } else {
            workplace.showError(workplace.getString(R.string.errorocurrido));
        }
    }
    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            GlobalApplication.syncEnabled = true;
            workplace.showProgressDialog(false);
            JSONObject jObjError;
            String statusMsg;
            try {
                // A missing error body, invalid JSON or a missing message key falls through to the
                // generic error.
                jObjError = new JSONObject(response.errorBody().string());
                statusMsg = jObjError.getString("message");
                workplace.showErrorOnUiThread(ErrorCode.getStatusTitle(statusMsg), ErrorCode.getStatus(statusMsg), ErrorCode.getStatusDetails(statusMsg));
            } catch (Exception e) {
                workplace.showError(workplace.getString(R.string.errorocurrido));
            }
        } else {
            workplace.showProgressDialog(false);
            // Only exactly 200 keeps the activity open; any other successful code, for example
            // 201, takes the else branch and finishes it.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                try {
                    GlobalApplication.syncEnabled = true;
                    workplace.showErrorOnUiThread(ErrorCode.getStatusTitle(((BookedSpaceResponse) response.body()).getMessage()), ErrorCode.getStatus(((BookedSpaceResponse) response.body()).getMessage()), ErrorCode.getStatusDetails(((BookedSpaceResponse) response.body()).getMessage()));
                } catch (Exception e) {
                    workplace.showError(workplace.getString(R.string.errorocurrido));
                }
            } else {
                // This path sets debugMode and leaves syncEnabled as it was.
                GlobalApplication.debugMode = true;
                final Intent data = new Intent();

                // Marks the result as a SPACE booking; with a null body this is the only extra
                // sent.
                data.putExtra("EXTRA_RESOURCE_TYPE_ID", "SPACE");
                if(response.body() != null) {
                    final var responseData = ((BookedSpaceResponse) response.body()).getResponse();
                    // The explicit type from CreatedBookingListTypeToken lets Gson serialize the
                    // generic list.
                    final var responseJsonData = new Gson().toJson(responseData, new CreatedBookingListTypeToken(workplace).getType());
                    data.putExtra("EXTRA_RESOURCE_BOOKINGS_RESPONSE", responseJsonData);
                }
                workplace.setResult(Activity.RESULT_OK, data);
                workplace.finish();
            }
        }
    }
}
