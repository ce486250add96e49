/*
 * Runs one of three deferred actions, chosen by kind, after casting target and object to the types
 * that action needs. Kind 0 makes a BookingFragment start another fragment for a result. Kind 1
 * turns a failed booking response's error body into an error dialog on the holder's fragment. Any
 * other kind resolves an OtpClient and hands it to queued ResultCallbacks on the calling thread
 * until the poison pill arrives, then closes the client. That last branch does not return until
 * the pill is taken.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.text.DecimalFormat;

import base.BaseFragment;
import logging.level.LogLevel;
import me.yokeyword.fragmentation.SupportFragment;
import org.json.JSONObject;
import otp.OtpCallback;
import otp.OtpConnectionHolder;
import otp.ServiceContainerHolder;
import otp.client.OtpClient;
import otp.connection.OtpConnection;
import otp.logging.OkHttpLogger;
import otp.logtag.OtpLogTag;
import otp.result.ResultCallback;
import otp.result.ResultWrapper;
import retrofit2.Response;

public final class FragmentActionRunnable2 implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or any other value for the connection loop.
     */
    public final int kind;
    /**
     * Cast by kind to a BookingFragment, a BookingErrorHolder or an OtpConnectionHolder.
     */
    public final Object target;
    /**
     * Cast by kind to the BaseFragment to start, the retrofit Response, or the OtpCallback that is
     * told of failures.
     */
    public final Object object;

    public FragmentActionRunnable2(Object target, int kind, Object object) {
        this.kind = kind;
        this.target = target;
        this.object = object;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object object = this.object;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SupportFragment fragment = (BookingFragment) target;
                BaseFragment resultFragment = (BaseFragment) object;
                DecimalFormat format = BookingFragment.DECIMAL_FORMAT;
                // Request code 200 tags the result that the started fragment hands back.
                fragment.startForResult(resultFragment, 200);
                return;
            }
            case 1: {
                FragmentApiCallback holder = (FragmentApiCallback) target;
                Response response = (Response) object;
                BookingFragment bookingFragment = (BookingFragment) holder.fragment;
                try {
                    // The error body's "message" string feeds all three ErrorCode lookups (title,
                    // status and details). A missing body, invalid JSON or a missing key throws
                    // and falls to the catch.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                            ErrorCode.getStatus(jsonObject.getString("message")),
                            ErrorCode.getStatusDetails(jsonObject.getString("message")));
                } catch (Exception exception) {
                    // Any failure while reading or parsing the body shows the generic booking
                    // error dialog instead.
                    bookingFragment.showEmptyErrorDialog();
                }
                return;
            }
            default: {
                OtpConnectionHolder connectionHolder = (OtpConnectionHolder) target;
                OtpCallback callback = (OtpCallback) object;
                OtpClient client;
                try {
                    // If resolving the client throws IOException, the callback gets a failure
                    // result and no queued callback is served.
                    client = (OtpClient) connectionHolder.serviceContainer.container.resolve(OtpClient.class);
                } catch (IOException exception) {
                    callback.invoke(ResultWrapper.failure(exception));
                    return;
                }
                try {
                    try {
                        // Serves queued callbacks with the connection until the poison pill arrives.
                        while (true) {
                            ResultCallback next;
                            try {
                                // On interrupt the error is logged and the loop takes again, so
                                // only the poison pill ends it.
                                next = (ResultCallback) connectionHolder.queue.take();
                            } catch (InterruptedException exception) {
                                OtpLogTag logTag = ServiceContainerHolder.logTag;
                                OkHttpLogger.logWithLevel(LogLevel.ERROR, logTag,
                                        "InterruptedException when processing OtpConnection: ", exception);
                                continue;
                            }
                            // The check compares by identity, so only that exact sentinel object
                            // stops the loop.
                            if (next == ServiceContainerHolder.POISON_PILL) {
                                OkHttpLogger.logAtDefaultLevel(ServiceContainerHolder.logTag, "Closing CachedOtpConnection");
                                break;
                            }
                            try {
                                // Each callback gets a success wrapper holding the shared client
                                // and no error. Its exceptions are logged, so one failing callback
                                // does not stop the ones queued after it.
                                next.invoke(new ResultWrapper(client, null));
                            } catch (Exception exception) {
                                OtpLogTag logTag = ServiceContainerHolder.logTag;
                                OkHttpLogger.logWithLevel(LogLevel.ERROR, logTag,
                                        "OtpConnection callback threw an exception", exception);
                            }
                        }
                    } catch (Throwable throwable) {
                        // Closes the client even when the loop throws. Any failure from close is
                        // attached as suppressed, so the original throwable is the one that
                        // propagates.
                        try {
                            ((OtpConnection) client).close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                    ((OtpConnection) client).close();
                } catch (IOException exception) {
                    // An IOException from closing the client reaches the callback as a failure
                    // result.
                    callback.invoke(ResultWrapper.failure(exception));
                }
                return;
            }
        }
    }
}
