/*
 * Runs one of three deferred actions, chosen by the type given at construction, after casting the
 * untyped target and argument to what that branch expects. Type 0 turns a failed Retrofit response
 * into an error dialog on the BookingFragment held by a WorkstationsCallback. Type 1 hands a list
 * to UserMetadata.b, and any other type runs a Runnable under an OpenTelemetry Context.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import io.opentelemetry.context.Context;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public final class FragmentRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument must match the chosen type, or run throws ClassCastException.
     */
    public FragmentRunnable(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                WorkstationsCallback freeWorkstationsCallback = (WorkstationsCallback) this.target;
                Response response = (Response) this.argument;
                BookingFragment bookingFragment = freeWorkstationsCallback.fragment;
                try {
                    // The error body is read once and its "message" value is mapped three ways
                    // through ErrorCode, using getStatus for the text. Any exception, such as a
                    // null body, bad JSON or a missing key, falls back to showEmptyErrorDialog.
                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                    bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatus(errorJson.getString("message")), ErrorCode.getStatusDetails(errorJson.getString("message")));
                    return;
                } catch (Exception ex) {
                    bookingFragment.showEmptyErrorDialog();
                    return;
                }
            case 1:
                // The target must be a UserMetadata and the argument a List; both go straight to
                // b.
                UserMetadata.b((UserMetadata) this.target, (List) this.argument);
                return;
            // Context.wrap returns a Runnable that makes this context current only while the
            // wrapped Runnable runs.
            default:
                ((Context) this.target).wrap((Runnable) this.argument).run();
                return;
        }
    }
}
