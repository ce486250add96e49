/*
 * Adapts one object to many callback interfaces (Retrofit, LiveData, Play services tasks and
 * remote calls, Glide cache keys, Gson constructors and others), so a single class can sit behind
 * each of those call sites. The instance keeps one `target` that each interface method casts to
 * the type it expects, and `kind` is fixed at construction. Only `onChanged` branches on `kind`;
 * the other methods assume the caller paired the constructor with the interface it will call.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.notifications.ui.NotificationsEmailFragment;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.gson.JsonIOException;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.squareup.timessquare.CalendarPickerView;

import app.util.LogLevel;

import app.auth2.MsalAuthCallback;

import logging.ErrorLogger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import s7.v1_2;
import s7.x0_2;
import s7.x2;
import s7.x5_2;
import s7.z0_2;

import com.bumptech.glide.load.Option;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class MultiCallback implements Callback, com.google.gson.internal.ObjectConstructor, Option.CacheKeyUpdater, Observer, RemoteCall, na.f_2, z0_2, OnCompleteListener, pa.b_2 {
    /** Selects the behaviour of {@link #l(Object)}. */
    public final int kind;
    /**
     * Holds the receiver for whichever interface method is used; a target of the wrong runtime
     * type makes that method throw ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given, without checking that `target` fits any interface method.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A null value adds nothing to the digest, not even the key bytes. Otherwise the key bytes go
     * in first, then the int as four big-endian bytes, so a value of 1 adds 00 00 00 01.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        // The buffer is shared by every call on this instance, so writing and reading it must not
        // interleave; resetting to position 0 lets putInt reuse the four bytes, and without it a
        // second call would overflow the 4-byte buffer from the `kind` 3 constructor.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
        }
    }

    /**
     * Builds the parcel for the service call: the callback binder is written before the request
     * string, and the reading side depends on that order, then the parcel is sent with code 2.
     */
    @Override
    public void accept(Object client, Object taskSource) throws RemoteException {
        j7.h_2 request = (j7.h_2) this.target;
        BaseGmsClient gmsClient = (j7.i_2) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        j7.f_2 callback = new j7.f_2(completionSource);
        j0_2 service = (j7.q_2) gmsClient.getService();
        String argument = request.k;
        Parcel parcel = service.c();
        parcel.writeStrongBinder(callback);
        parcel.writeString(argument);
        service.d(parcel, 2);
    }

    /**
     * Forwards all five arguments unchanged to the target.
     */
    @Override
    public void b(String name, int status, Throwable error, byte[] response, Map headers) {
        ((x5_2) this.target).z(name, status, error, response, headers);
    }

    /**
     * Only the date-picker target is used; the toast is short and is built from a string resource.
     */
    @Override
    public final void c() {
        Resources resources = ((CalendarPickerView) this.target).getResources();
        // The served picker keeps its date format and its first and last selectable days private, so the
        // toast names the invalid date without the range.
        Toast.makeText(((CalendarPickerView) this.target).getContext(), resources.getString(R.string._2000_TITULO), Toast.LENGTH_SHORT).show();
    }

    /**
     * Never returns an instance: it always throws, with the target string as the message.
     */
    @Override // com.google.gson.internal.o_2
    public Object construct() {
        throw new JsonIOException((String) this.target);
    }

    /**
     * Returns true only when the tag from the target's logger is loggable at level 3, Android's
     * DEBUG.
     */
    public boolean d() {
        x0_2 logger = ((v1_2) this.target).q;
        v1_2.l(logger);
        return Log.isLoggable(logger.z(), 3);
    }

    /**
     * Kind 4 treats the value as an MSAL error, where null means no error and starts sign-in;
     * every other kind treats it as a Retrofit response for the notifications fragment.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 4:
                MsalException msalException = (MsalException) value;
                if (msalException == null) {
                    String clientId = ((FirstLoginActivity) this.target).dependencies.b().getConfig().getId();
                    // The comparison results are not used.
                    clientId.equals("YOUR_CLIENT_ID_1");
                    clientId.equals("YOUR_CLIENT_ID_2");
                    clientId.equals("YOUR_CLIENT_ID_3");
                    clientId.equals("YOUR_CLIENT_ID_4");
                    // Without an MSAL client nothing happens and no error is shown.
                    if (((FirstLoginActivity) this.target).loginViewModel.msalClient != null) {
                        // The typed email serves both as the sign-in hint and as the value given
                        // to the result callback.
                        String loginHint = ((FirstLoginActivity) this.target).getEmailInput().toString();
                        ((SingleAccountPublicClientApplication) ((FirstLoginActivity) this.target).loginViewModel.msalClient).signIn((FirstLoginActivity) this.target, loginHint, ((FirstLoginActivity) this.target).dependencies.d(), Prompt.LOGIN, new MsalAuthCallback(((FirstLoginActivity) this.target).loginViewModel, loginHint));
                        return;
                    }
                    return;
                } else {
                    try {
                        ((FirstLoginActivity) this.target).trackEvent(((FirstLoginActivity) this.target).getEmailInput().toString(), "MSAL",
                                "FirstLoginActivity " + msalException.getErrorCode() + msalException.getMessage(), LogLevel.ERROR.getTipo());
                    } catch (Exception ignored) {
                        // A failed log upload does not stop the error from being shown.
                    }
                    ((FirstLoginActivity) this.target).handleMsalError(msalException);
                    return;
                }
            default:
                Response response = (Response) value;
                NotificationsEmailFragment notificationsEmailFragment = (NotificationsEmailFragment) this.target;
                // A null response falls through to the generic error below.
                if (response != null) {
                    if (response.isSuccessful()) {
                        ((MainActivity) notificationsEmailFragment.getActivity()).fetchAuthConfig();
                        return;
                    }
                    // Forbidden is handled before any attempt to parse the error body.
                    if (response.code() == 403) {
                        notificationsEmailFragment.handleForbidden(response);
                        return;
                    }
                    // The "message" field feeds the title, text and details helpers; a missing
                    // body, non-JSON content or a missing field all end in the generic error.
                    try {
                        JSONObject jSONObject = new JSONObject(response.errorBody().string());
                        notificationsEmailFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
                        return;
                    } catch (Exception unused) {
                        notificationsEmailFragment.showGenericError();
                        return;
                    }
                }
                notificationsEmailFragment.showGenericError();
                return;
        }
    }

    /**
     * Success and cancellation are told apart only when the task has no exception; a failure is
     * wrapped with createFailure so the suspended coroutine rethrows it.
     */
    @Override // w7.d_2
    public void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                ((CancellableContinuation) this.target).cancel(null);
                return;
            } else {
                ((CancellableContinuation) this.target).resumeWith(task.getResult());
                return;
            }
        }
        ((CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exception));
    }

    /**
     * Loading is hidden in both branches; a cancelled call is only logged and never shown to the
     * user.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
        ((MyVehiclesFragment) this.target).showLoading(false, false);
        if (call.isCanceled()) {
            Log.e("BaseFragment", "request was aborted");
        } else {
            ((MyVehiclesFragment) this.target).showGenericError();
        }
    }

    /**
     * Loading is hidden before the outcome is checked, so it also clears on errors.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        ((MyVehiclesFragment) this.target).showLoading(false, false);
        if (response.isSuccessful()) {
            Log.i("BaseFragment", "SUCCESSFULL deleteVehicle ->" + response.code());
            ((MyVehiclesFragment) this.target).getActivity().runOnUiThread(new Thread(new ParkingContextHolder(0, this)));
            AppCompatDialog appCompatDialog = ((MyVehiclesFragment) this.target).vehicleDialog;
            // The dialog may be absent, so it is dismissed only when set.
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            ((MainActivity) ((MyVehiclesFragment) this.target).getActivity()).fetchAuthConfig();
            return;
        }
        // Forbidden is handled apart from the other error codes.
        if (response.code() == 403) {
            ((MyVehiclesFragment) this.target).handleForbidden(response);
            return;
        }
        // Any parse failure, including a null error body, falls back to the generic error.
        try {
            JSONObject jSONObject = new JSONObject(response.errorBody().string());
            ((MyVehiclesFragment) this.target).showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
        } catch (Exception e) {
            ((MyVehiclesFragment) this.target).showGenericError();
        }
    }

    /**
     * Kind 3 gets the 4-byte buffer that `update` writes into; every other kind gets an empty
     * HashMap.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * The kind is always 9, and `parent` is not kept.
     */
    public MultiCallback(x2 parent, v1_2 source) {
        this.kind = 9;
        this.target = source;
    }
}
