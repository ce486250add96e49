/*
 * Defers one of three fragment tasks as a Runnable, with kind selecting the task and target and
 * argument cast to that task's types. Kind 0 turns a failed HTTP response into an error dialog on
 * a BookingDinnerFragment. Kind 1 starts an AvailableFragmentParent from a BookingFragment for a
 * result. Any other kind obtains a ScopedRepository from a service container, hands it to a
 * callback and closes it afterwards.
 */
package com.selrivio.b2b.ui.fragments;

import java.io.Closeable;
import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Response;

import com.selrivio.b2b.ui.utils.ErrorCode;

import repository.ScopedRepository;
import results.ResultCallback;
import results.ResultWrapper;
import services.ServiceContainerHolder;

public final class DeferredTaskRunnable implements Runnable {

    /**
     * Picks the task; target and argument must match the types cast in that branch, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ResponseCallback responseCallback = (ResponseCallback) target;
                Response response = (Response) argument;
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) responseCallback.fragment;
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    // Title, status and details all come from the error body's "message" field. A
                    // null body, non-JSON text or a missing key falls to the catch and shows the
                    // empty error dialog.
                    bookingDinnerFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatus(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                } catch (Exception e) {
                    bookingDinnerFragment.showEmptyErrorDialog();
                }
            }
            case 1 -> {
                BookingFragment bookingFragment = (BookingFragment) target;
                AvailableFragmentParent availableFragmentParent = (AvailableFragmentParent) argument;
                bookingFragment.startForResult(availableFragmentParent, 201);
            }
            default -> {
                ServiceContainerHolder serviceContainerHolder = (ServiceContainerHolder) target;
                ResultCallback resultCallback = (ResultCallback) argument;
                try {
                    // The provided resource is closed after the callback returns. If the callback
                    // throws, the resource is closed before the throwable is rethrown, and any
                    // close failure is attached as suppressed. An IOException from providing or
                    // closing the resource is passed to the callback as a failure result.
                    Closeable closeable = serviceContainerHolder.container.provide(ScopedRepository.class);
                    try {
                        resultCallback.invoke(new ResultWrapper(closeable, null));
                    } catch (Throwable e) {
                        try {
                            closeable.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    closeable.close();
                } catch (IOException e) {
                    resultCallback.invoke(ResultWrapper.failure(e));
                }
            }
        }

    }
}
