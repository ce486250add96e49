/*
 * Runs one of six tasks chosen by mode, using the owner and payload given at construction. Mode 0
 * shows an error dialog on MainActivity. Modes 1 to 3 work on the measurement engine and its
 * service client: draining upload queues when the app goes to the background, sending the
 * measurement-enabled flag to the remote service, and reconnecting after a lost connection. Mode 4
 * handles a failed Google Play services connection by launching a resolution activity, showing an
 * error or updating dialog, or reporting the failure. Any other mode passes a task's exception to
 * a registered failure listener under its lock.
 */
package com.selrivio.b2b.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import com.selrivio.b2b.recognition.graphics.DelayedTaskRunnable;
import com.selrivio.b2b.ui.auxiliary.DialogDismissCallback;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.w3_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ConnectionErrorMessages;

import lifecycle.ErrorResolver;
import lifecycle.FailedConnection;
import lifecycle.HostedCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import lifecycle.PackageAddedReceiver;

import measurement.AnalyticsTracker;
import measurement.AppConfigStore;
import measurement.AppInfo;
import measurement.EngineHandle;
import measurement.EventLogger;
import measurement.Flags;
import measurement.MeasurementEngine;
import measurement.MeasurementServiceApi;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.SgtmUploader;

import com.google.android.gms.tasks.OnFailureListener;
import tasks.FailureListenerEntry;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ActivityStateHolder implements Runnable {
    public final int mode;
    /**
     * owner and payload are cast according to mode. 0: MainActivity and ErrorDialogConfig. 1:
     * EngineHandle and AppInfo. 2: ServiceClient and AppInfo. 3: ServiceConnectionHandler and
     * ConnectionStatus. 4: ErrorResolver and FailedConnection. Any other: FailureListenerEntry and
     * TaskState. A mismatch throws ClassCastException inside run.
     */
    public final Object owner;
    public final Object payload;

    public ActivityStateHolder(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.owner;
                ErrorDialogConfig errorDialogConfig = (ErrorDialogConfig) this.payload;
                int requestCode = MainActivity.defaultRequestCode;
                // When the activity is finishing, the dialog is dropped, not queued for later.
                if (!mainActivity.isFinishing()) {
                    CustomErrorDialogFragment.newInstance(errorDialogConfig).show(mainActivity.getSupportFragmentManager(), "CustomDialogFragment");
                    return;
                }
                return;
            }
            case 1: {
                EngineHandle handle = (EngineHandle) this.owner;
                // ensureStarted runs before any engine access, and the worker-thread check below
                // means this mode must run on the engine's worker thread.
                handle.engine.ensureStarted();
                MeasurementEngine engine = handle.engine;
                AppInfo appInfo = (AppInfo) this.payload;
                engine.worker().checkOnWorkerThread();
                engine.verifyState();
                Preconditions.checkNotNull(appInfo);
                String appId = appInfo.appId;
                Preconditions.checkNotEmpty(appId);
                // With time-based upload on, the cutoff passed is now minus the upload window,
                // with a null app. For example, at 1000000 ms with a 60000 ms window, the cutoff
                // is 940000. Processing repeats up to maxUploadBatches times.
                if (engine.config().isEnabled(null, Flags.timeBasedUpload)) {
                    engine.clock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    int maxBatches = engine.config().getInt(null, Flags.maxUploadBatches);
                    engine.config();
                    long since = currentTimeMillis - ((Long) Flags.uploadWindowMillis.get(null)).longValue();
                    int count = 0;
                    // The loop stops at the cap or as soon as processQueue returns false, so no
                    // more than maxBatches calls return true.
                    while (count < maxBatches && engine.processQueue(since, null)) {
                        count++;
                    }
                } else {
                    engine.config();
                    // Otherwise the cutoff is 0 and this appId is passed, capped by
                    // maxQueuedUploads. The Integer flag is widened to long for the comparison.
                    long maxUploads = ((Integer) Flags.maxQueuedUploads.get(null)).intValue();
                    int count = 0;
                    while (count < maxUploads && engine.processQueue(0L, appId)) {
                        count++;
                    }
                }
                // Pending work is flushed only when this flag is on, again after confirming the
                // worker thread.
                if (engine.config().isEnabled(null, Flags.flushOnBackground)) {
                    engine.worker().checkOnWorkerThread();
                    engine.flushPending();
                }
                SgtmUploader uploader = engine.sgtmUploader;
                s5_2 eligibility = s5_2.zzb(appInfo.uploadEligibility);
                uploader.checkOnWorkerThread();
                // A client-side upload starts only when the app's eligibility maps to
                // CLIENT_UPLOAD_ELIGIBLE, uploads are not disabled for this appId, and a stored
                // config exists that passes the two further checks on it. Every other case returns
                // without uploading.
                if (eligibility == s5_2.CLIENT_UPLOAD_ELIGIBLE && !SgtmUploader.isUploadDisabled(appId)) {
                    AppConfigStore configStore = uploader.engine.configStore;
                    MeasurementEngine.requireInitialized(configStore);
                    w3_2 config = configStore.getConfig(appId);
                    if (config != null && config.D() && !config.E().q().isEmpty()) {
                        engine.logger().verbose.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                        engine.clock().getClass();
                        engine.triggerUpload(System.currentTimeMillis(), appId);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ServiceClient client = (ServiceClient) this.owner;
                MeasurementServiceApi service = client.service;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) client.tracker;
                // With no bound service, the flag is neither sent nor retried; the failure is only
                // logged.
                if (service == null) {
                    EventLogger logger = analyticsTracker.logger;
                    AnalyticsTracker.requireLogger(logger);
                    logger.error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // Lets the checked RemoteException be caught below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    service.sendMeasurementEnabled((AppInfo) this.payload);
                    // onServiceAvailable runs only after a send that did not throw. A
                    // RemoteException is logged and skips it.
                    client.onServiceAvailable();
                    return;
                } catch (RemoteException e) {
                    EventLogger logger = analyticsTracker.logger;
                    AnalyticsTracker.requireLogger(logger);
                    logger.error.log(e, "Failed to send measurementEnabled to the service");
                    return;
                }
            }
            case 3: {
                ServiceClient client = ((ServiceConnectionHandler) this.owner).client;
                // The service reference is cleared first, whichever branch follows.
                client.service = null;
                // Code 7777 schedules a delayed retry after reconnectDelayMillis on a
                // single-thread scheduler, which is created on first need and reused afterwards.
                // Any other code reconnects at once.
                if (((ConnectionResult) this.payload).getErrorCode() == 7777) {
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    client.reconnectExecutor.schedule(new DelayedTaskRunnable(4, this), ((Long) Flags.reconnectDelayMillis.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                client.reconnect();
                return;
            }
            case 4: {
                // Nothing happens unless the resolver has started; a result arriving while it is
                // stopped is dropped.
                if (((ErrorResolver) this.owner).started) {
                    ConnectionResult status = ((FailedConnection) this.payload).result;
                    // A nonzero code with a resolution PendingIntent is handed to
                    // GoogleApiActivity for a result with request code 1, together with the
                    // failing client id and notify_manager set to false.
                    if (status.getErrorCode() != 0 && status.getResolution() != null) {
                        HostedCallback callback = (ErrorResolver) this.owner;
                        Object host = callback.host;
                        Activity activity = callback.getActivity();
                        PendingIntent pendingIntent = status.getResolution();
                        Preconditions.checkNotNull(pendingIntent);
                        int clientId = ((FailedConnection) this.payload).clientId;
                        Class<GoogleApiActivity> activityMarker = GoogleApiActivity.class;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        ((LifecycleFragment) host).startActivityForResult(intent, 1);
                        return;
                    }
                    ErrorResolver resolver = (ErrorResolver) this.owner;
                    Activity resolverActivity = resolver.getActivity();
                    int errorCode = status.getErrorCode();
                    // Otherwise, when availability offers a resolution intent for this code, the
                    // standard error dialog is shown with the resolver as its listener.
                    if (resolver.availability.getErrorResolutionIntent(resolverActivity, errorCode, null) != null) {
                        ErrorResolver dialogResolver = (ErrorResolver) this.owner;
                        Activity dialogActivity = dialogResolver.getActivity();
                        Object host = dialogResolver.host;
                        int code = status.getErrorCode();
                        ErrorResolver listener = (ErrorResolver) this.owner;
                        dialogResolver.availability.showErrorDialogFragment(dialogActivity, code, 2, listener);
                        return;
                    } else if (status.getErrorCode() == 18) {
                        ErrorResolver updatingResolver = (ErrorResolver) this.owner;
                        GoogleApiAvailability availability = updatingResolver.availability;
                        Activity dialogActivity = updatingResolver.getActivity();
                        availability.getClass();
                        ProgressBar progressBar = new ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                        builder.setView(progressBar);
                        builder.setMessage(ConnectionErrorMessages.getErrorMessage(dialogActivity, 18));
                        builder.setPositiveButton("", null);
                        AlertDialog dialog = builder.create();
                        ErrorDialogFragment.newInstance(dialog, updatingResolver).show(dialogActivity.getFragmentManager(), "GooglePlayServicesUpdatingDialog");
                        ErrorResolver receiverResolver = (ErrorResolver) this.owner;
                        Context applicationContext = receiverResolver.getActivity().getApplicationContext();
                        DialogDismissCallback dismissCallback = new DialogDismissCallback(this, dialog);
                        receiverResolver.availability.getClass();
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                        intentFilter.addDataScheme("package");
                        PackageAddedReceiver receiver = new PackageAddedReceiver(dismissCallback);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // API 33 and later use the registerReceiver overload that takes a flags
                        // value; older versions use the two-argument form.
                        if (sdkInt >= 33) {
                            applicationContext.registerReceiver(receiver, intentFilter, sdkInt >= 33 ? 2 : 0);
                        } else {
                            applicationContext.registerReceiver(receiver, intentFilter);
                        }
                        // The context is recorded after registration so the cleanup below knows
                        // where to unregister, then set to null so a second cleanup skips
                        // unregistering.
                        receiver.context = applicationContext;
                        // If no update is running by the time the dialog is up, the pending error
                        // is cleared, message 3 is sent to the manager's handler, and the dialog
                        // and receiver are removed at once. Otherwise they stay until the receiver
                        // fires.
                        if (!GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(applicationContext, 18)) {
                            ErrorResolver resetResolver = (ErrorResolver) this.owner;
                            resetResolver.pendingError.set(null);
                            Handler handler = resetResolver.manager.handler;
                            handler.sendMessage(handler.obtainMessage(3));
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Unregistering and clearing the context happen under the receiver's
                            // monitor, and only while the context is still set.
                            synchronized (receiver) {
                                Context context = receiver.context;
                                if (context != null) {
                                    context.unregisterReceiver(receiver);
                                }
                                receiver.context = null;
                            }
                            return;
                        }
                        return;
                    } else {
                        // Any other failure clears the pending error and reports the status to the
                        // manager along with the failing client id.
                        ErrorResolver failedResolver = (ErrorResolver) this.owner;
                        int clientId = ((FailedConnection) this.payload).clientId;
                        failedResolver.pendingError.set(null);
                        failedResolver.manager.reportFailure(status, clientId);
                        return;
                    }
                }
                return;
            }
            default:
                // The listener is read and called under the entry's lock, so changes made under
                // the same lock cannot interleave with the call. A null listener means nothing is
                // delivered, and the task's exception must be non-null.
                synchronized (((FailureListenerEntry) this.owner).lock) {
                    OnFailureListener authCallback = ((FailureListenerEntry) this.owner).listener;
                    if (authCallback != null) {
                        Exception exception = ((Task) this.payload).getException();
                        Preconditions.checkNotNull(exception);
                        authCallback.onFailure(exception);
                    }
                }
                return;
        }
    }
}
