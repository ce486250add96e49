/*
 * A single Runnable type carries one of several unrelated jobs, and the kind set at construction
 * picks the job. The jobs are: deliver a queued post, handle a login response, return an analytics
 * session id, install an event interceptor, or show an error dialog. In every branch target and
 * argument are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException only when run executes, not at construction.
 */
package app.concurrency;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.activities.CallbackDispatcher;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

import measurement.AnalyticsTracker;
import measurement.ConsentKey;
import measurement.EventInterceptor;
import measurement.InterceptorHost;
import measurement.LongPreference;
import measurement.ResultSender;
import measurement.SessionModule;
import measurement.StateStore;
import measurement.TrackerLog;

import retrofit2.Response;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} and {@code argument} carry its inputs.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Kinds 0 to 3 have their own branches. Every other value goes to the default branch, which
     * shows the error dialog.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0 starts with a new queue in argument. run throws unless at least one post has been
     * added to that queue before it executes.
     */
    public DispatchRunnable(CheckedChangeListener param0) {
        this.kind = 0;
        this.target = param0;
        this.argument = new QueueViewModelFactory();
    }

    @Override
    public final void run() {
        // l stays null unless consent is granted and a live, non-zero session id is stored.
        Long l = null;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0: {
                // Exactly one post is taken and delivered per run. Any other queued posts are left
                // in the queue.
                PendingPost h = ((QueueViewModelFactory) obj).dequeue();
                if (h == null) {
                    String str2 = "No pending post available";
                    throw new IllegalStateException(str2);
                }
                ((CheckedChangeListener) obj2).deliver(h);
                return;
            }
            case 1: {
                // Any exception from handleResponse, including a failed cast, is logged with its
                // message and reported through handleFailure with two empty strings. The exception
                // is not rethrown.
                LoginSocialAccountActivity loginSocialAccountActivity = (LoginSocialAccountActivity) obj2;
                try {
                    loginSocialAccountActivity.onErrorResponse((Response) obj);
                    return;

                } catch (Exception e) {
                    String str2 = e.getMessage();
                    Log.i("excepcionbookker", String.valueOf(str2));
                    String str3 = "";
                    loginSocialAccountActivity.showError(str3, str3);
                    return;
                }
            }
            case 3: {
                // Thread and readiness are checked before the dispatcher is installed. Setting the
                // same interceptor again, or setting one when none is present, passes. Replacing a
                // different interceptor fails checkState.
                InterceptorHost host = ((AppMeasurementDynamiteService) obj2).d.B;
                AnalyticsTracker.requireModule(host);
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) obj;
                host.checkThread();
                host.checkReady();
                EventInterceptor currentInterceptor = host.interceptor;
                if (callbackDispatcher != currentInterceptor) {
                    Preconditions.checkState(currentInterceptor == null, "EventInterceptor already set.");
                }
                host.interceptor = callbackDispatcher;
                return;
            }
            // The error dialog is built from the config. A non-null positiveAction is copied onto
            // the fragment's config before the dialog is shown.
            default: {
                FragmentActivity activity = (TermsAndConditionsActivity) obj2;
                ErrorDialogConfig errorDialogConfig = (ErrorDialogConfig) obj;
                try {
                    CustomErrorDialogFragment fragment = CustomErrorDialogFragment.newInstance(errorDialogConfig);
                    View.OnClickListener errorDialogPositiveAction = errorDialogConfig.positiveAction;
                    if (errorDialogPositiveAction != null) {
                        fragment.options.positiveAction = errorDialogPositiveAction;
                    }
                    fragment.show(activity.getSupportFragmentManager(), "CustomDialogFragment");
                    return;

                } catch (IllegalStateException e2) {
                    // An IllegalStateException from building or showing the dialog is swallowed,
                    // so the dialog is skipped without any report.
                    return;

                }
            }
            // This case label comes after default, but Java matches case labels whatever their
            // order. Every branch returns, so no branch falls through into the next.
            case 2: {
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) ((InterceptorHost) obj2).value;
                a1_2 resultReceiver = (a1_2) obj;
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) ((InterceptorHost) obj2).value;
                SessionModule sessionModule = analyticsTracker3.sessionModule;
                AnalyticsTracker.requireModule(sessionModule);
                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) sessionModule.value;
                StateStore stateStore = analyticsTracker4.stateStore;
                AnalyticsTracker.requireService(stateStore);
                // An id is read only when analytics-storage consent is granted. An expired session
                // or a stored value of 0 both leave l null, and so does denied consent, which is
                // also logged.
                if (stateStore.getConsent().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                    AnalyticsTracker.requireService(stateStore);
                    LongPreference sessionId = stateStore.sessionId;
                    if (stateStore.isExpired(System.currentTimeMillis()) || sessionId.get() == 0) {
                        l = null;
                    } else {
                        l = Long.valueOf(sessionId.get());
                    }
                } else {
                    TrackerLog trackerLog = analyticsTracker4.log;
                    AnalyticsTracker.requireLog(trackerLog);
                    trackerLog.infoChannel.log("Analytics storage consent denied; will not get session id");
                }
                // A valid id, for example 42, is sent through the ResultSender. In every other
                // case D is called on the receiver with null.
                if (l != null) {
                    ResultSender resultSender = analyticsTracker3.resultSender;
                    AnalyticsTracker.requireService(resultSender);
                    resultSender.sendLong(resultReceiver, l);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    resultReceiver.D(null);
                    return;

                } catch (RemoteException e) {
                    RemoteException remoteException = e;
                    TrackerLog errorLog = analyticsTracker2.log;
                    AnalyticsTracker.requireLog(errorLog);
                    errorLog.errorChannel.logValue(remoteException, "getSessionId failed with exception");
                    return;

                }
            }
        }
    }

    public DispatchRunnable(InterceptorHost param0, a1_2 param1) {
        this.kind = 2;
        this.argument = param1;
        // A null host fails here with NullPointerException at construction instead of later in
        // run. The receiver is not checked.
        Objects.requireNonNull(param0);
        this.target = param0;
    }

}
