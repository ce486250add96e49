/*
 * Carries one unit of deferred work as a plain Runnable, so that callers can hand it to a handler
 * or executor. The jobs are: showing a loaded map image, delivering a font, opening an error
 * dialog, several app-measurement startup and service calls, applying a sign-in result, stopping
 * an activity through reflection, and chaining a task continuation. The integer taskId picks the
 * branch in run. Each branch casts target and payload to the types it expects, so an instance must
 * be built with matching objects or run fails with ClassCastException. Instances share no state;
 * each branch works only on the objects it was given.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.MapView;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import measurement.StringPreference;
import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AnalyticsTracker;
import measurement.AppConfig;
import measurement.AppDescriptor;
import measurement.AppInfoHolder;
import measurement.AppReceiver;
import measurement.AnalyticsEventStore;
import measurement.ConsentKey;
import measurement.ConsentManager;
import measurement.ConsentMigration;
import measurement.ConsentPreferenceHandler;
import measurement.ConsentState;
import measurement.ConsentStatus;
import measurement.DelayedTask;
import measurement.DmaSettings;
import measurement.ServicesHolder;
import measurement.LogChannel;
import measurement.LongPreference;
import measurement.MeasurementFrontend;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.MeasurementServiceConnection;
import measurement.PickerRangeListener;
import measurement.PreferenceInterval;
import measurement.PreferencesManager;
import measurement.ReferrerDetails;
import measurement.ReferrerTask;
import measurement.ServiceBridge;
import measurement.ServiceTracker;
import measurement.ServicesCallback;
import measurement.SessionController;
import measurement.ShiftScrollRunnable;
import measurement.TaskManager;
import measurement.TcfPreferenceListener;
import measurement.UploadJobScheduler;

import androidx.core.content.res.ResourcesCompat.FontCallback;


import recreation.RecreateWorkaround;

import app.alarm.AlarmHelper;
import com.google.android.gms.common.wrappers.Wrappers;

import signin.ApiManager;
import signin.SignInCoordinator;

import common.AccountAccessStub;
import common.ClosedState;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.IAccountAccessor;
import common.SignInResponse;

import com.google.android.gms.common.ConnectionResult;

import signinresult.SignInResult;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;
import tasks.ImmediateExecutor;
import tasks.ListenerRegistry;
import tasks.ListenerTask;

/**
 * Runs one of several deferred tasks, chosen by {@code taskId}, on its target and payload.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 10 have their own case, and every other value,
     * negative ones included, goes to the continuation branch in default.
     */
    public final int taskId;
    /**
     * Object the chosen branch acts on. Its required type depends on taskId, for example
     * MapImageLoadCallback for 0, AnalyticsTracker for 4, SignInCoordinator for 9 and ListenerTask
     * for any unlisted id.
     */
    public final Object target;
    /**
     * Data handed to the chosen branch, also cast according to taskId, for example a Bitmap for 0,
     * an ErrorDialogConfig for 2, an AtomicReference for 6 and a ComponentName for 8.
     */
    public final Object payload;

    /**
     * Stores the three values exactly as given, with no checks, so a taskId that does not match
     * the object types only shows up later as a ClassCastException inside run.
     */
    public MultiTaskRunnable(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;

    }

    /**
     * Runs exactly one case per call. Every case ends in break or return, so no case falls through
     * into the next one.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                Log.i("MAPFRAGMENT", "GLIDE CARGA REALIZADA");
                // Task 0 runs once the map bitmap has arrived. It swaps in the image, puts back
                // the selected locations and hides the loading overlay of the fragment held by the
                // callback.
                MapImageLoadCallback mapImageLoadCallback = (MapImageLoadCallback) target;

                mapImageLoadCallback.fragment.image.setImageBitmap((Bitmap) payload);

                // Locations are set only after the new bitmap, so they are applied to the image
                // the view now shows.
                mapImageLoadCallback.fragment.image.setLocations(mapImageLoadCallback.fragment.selectedResources, mapImageLoadCallback.fragment.selectedResources);
                Log.i("MAPFRAGMENT", "GLIDE ESTABLECIDAS LOCALIZACIONES");
                // Desactivo el view de carga
                mapImageLoadCallback.fragment.showLoadingView(false, false);

                // Invalidating last makes the next draw use both the new bitmap and the locations
                // set above, after the loading view is gone.
                mapImageLoadCallback.fragment.image.invalidate();

                break;
            }
            case 1: {
                androidx.datastore.preferences.protobuf.o_2 fontHolder = (androidx.datastore.preferences.protobuf.o_2) payload;
                // Task 1 delivers a resolved Typeface held in target. The callback is read from
                // the payload object and may be null.
                Typeface typeface = (Typeface) target;
                FontCallback fontCallback = (FontCallback) fontHolder.d;
                // With no callback attached, the typeface is simply dropped and nothing else
                // happens.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                }
                break;
            }

            case 2: {

                // Task 2 builds a new CustomDialogFragment on every run, so each error gets its
                // own dialog instance configured from the ErrorDialogConfig payload.
                final BookingDinnerFragment fragment = (BookingDinnerFragment) target;
                ErrorDialogConfig dialogOptions = (ErrorDialogConfig)payload;
                CustomDialogFragment dialog = new CustomDialogFragment();
                dialog.dialogOptions = dialogOptions;
                // The style has to be set before show, because a DialogFragment applies its style
                // when its dialog is created. Here it is a no-title dialog in the app's alert
                // style.
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AppCompatAlertDialogStyle);
                // Registering the booking fragment as target, with request code 0, lets the dialog
                // reach back to the fragment that opened it. The fixed tag lets it be found again
                // in the fragment manager.
                dialog.setTargetFragment(fragment, 0);
                dialog.show(fragment.getFragmentManager(), "CustomDialogFragment");



                break;
            }
            case 3: {
                // Task 3 runs the install-referrer request for referrerTask's package. The
                // tracker's task manager has to be initialized and on its worker thread before the
                // request is sent.
                ReferrerTask referrerTask = (ReferrerTask) this.target;
                AnalyticsTracker analyticsTracker = referrerTask.connection.tracker;
                TaskManager taskManager = analyticsTracker.taskManager;
                AnalyticsTracker.ensureInitialized(taskManager);

                taskManager.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The only key sent in the request bundle is the package name taken from
                // referrerTask.
                bundle.putString("package_name", referrerTask.packageName);
                o0_2 referrerCallback = (o0_2) payload;
                try {
                    j0_2 referrerService = (m0_2) referrerCallback;
                    Parcel parcel = referrerService.M();
                    l0_2.b(parcel, bundle);
                    // The reply Parcel is recycled right after the Bundle is read from it, which
                    // returns it to the platform pool. It must not be used after that point.
                    Parcel reply = referrerService.L(parcel, 1);
                    Bundle bundle3 = (Bundle) l0_2.a(reply, Bundle.CREATOR);
                    reply.recycle();

                    // A null reply Bundle is only logged as an error. Nothing is retried and no
                    // value is stored.
                    if (bundle3 == null) {
                        MeasurementLogger measurementLogger = analyticsTracker.logger;
                        AnalyticsTracker.ensureInitialized(measurementLogger);
                        measurementLogger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception exception) {
                    // Any exception raised while building, sending or reading the request is
                    // caught here and logged with its message, so it does not leave this try
                    // block.
                    MeasurementLogger measurementLogger2 = analyticsTracker.logger;
                    AnalyticsTracker.ensureInitialized(measurementLogger2);
                    measurementLogger2.error.logWithArg(exception.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }

                TaskManager taskManager2 = analyticsTracker.taskManager;
                AnalyticsTracker.ensureInitialized(taskManager2);

                taskManager2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }

            case 4: {
                // Task 4 starts the measurement tracker held in target. It creates and registers
                // its components, then initializes utils, preferences, app info and the upload
                // scheduler in that order, each adding one to initializedComponents. After that it
                // applies consent defaults, checks upload preconditions, and may register a
                // receiver and schedule trigger fetching. The payload is ReferrerDetails,
                // supplying the elapsed time and optional init params.
                AnalyticsTracker analyticsTracker1 = (AnalyticsTracker) target;
                ReferrerDetails referrerDetails = (ReferrerDetails) payload;
                TaskManager taskManager3 = analyticsTracker1.taskManager;
                MeasurementLogger measurementLogger3 = analyticsTracker1.logger;
                PreferencesManager preferencesManager = analyticsTracker1.preferences;

                ShiftScrollRunnable shiftScrollRunnable = analyticsTracker1.utils;


                AnalyticsTracker.ensureInitialized(taskManager3);

                taskManager3.checkOnWorkerThread();
                final AppConfig appConfig = analyticsTracker1.config;

                ((AnalyticsTracker) appConfig.owner).getClass();

                // The event store, app info, consent manager and service tracker are created,
                // registered and stored on the tracker before any initialization step runs. Later
                // steps reach them through analyticsTracker1.
                AnalyticsEventStore assignContractHolder2 = new AnalyticsEventStore(analyticsTracker1);
                assignContractHolder2.attach();
                analyticsTracker1.eventStore = assignContractHolder2;


                i1_2 initParams = referrerDetails.initParams;
                // Falls back to 0 when the details carry no init params. The same null check
                // decides, further down, whether the init-params consent branch can run.
                long l = initParams == null ? 0L : initParams.d;
                AppInfoHolder appInfoHolder = new AppInfoHolder(analyticsTracker1, referrerDetails.elapsedTime, l);

                appInfoHolder.register();

                analyticsTracker1.appInfoHolder = appInfoHolder;


                ConsentManager consentManager = new ConsentManager(analyticsTracker1);
                consentManager.register();

                analyticsTracker1.consentManager = consentManager;

                ServiceTracker serviceTracker = new ServiceTracker(analyticsTracker1);
                serviceTracker.register();

                analyticsTracker1.serviceTracker = serviceTracker;




                // Utils initialization. A second attempt throws "Can't initialize twice", so each
                // tracker can take this branch only once.
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) shiftScrollRunnable.owner;
                if (shiftScrollRunnable.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                shiftScrollRunnable.checkOnWorkerThread();
                // The seed is drawn from SecureRandom, and a zero result is treated as unusable.
                Random nextLong2 = new SecureRandom();
                long nextLong = nextLong2.nextLong();
                // A zero draw is retried once. If the second draw is also zero, a warning is
                // logged and that value is stored as the seed.
                if (nextLong == 0) {
                    nextLong = nextLong2.nextLong();
                    if (nextLong == 0) {
                        MeasurementLogger measurementLogger4 = ((AnalyticsTracker) shiftScrollRunnable.owner).logger;
                        AnalyticsTracker.ensureInitialized(measurementLogger4);

                        measurementLogger4.warn.log("Utils falling back to Random for random id");
                    }
                }
                // The seed is stored first, then the tracker's component count goes up, and only
                // then is the initialized flag set. A count that falls short therefore shows which
                // component stopped early.
                shiftScrollRunnable.randomSeed.set(nextLong);
                analyticsTracker2.initializedComponents.incrementAndGet();
                shiftScrollRunnable.initialized = true;


                // Preferences initialization, with the same guard against running twice.
                if (preferencesManager.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                Context context2 = ((AnalyticsTracker) preferencesManager.owner).context;
                // Mode 0 is Context.MODE_PRIVATE, so the measurement preferences file can only be
                // read by this app.
                preferencesManager.prefs = context2.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // hasBeenOpened keeps the value read before the write. It is false until the flag
                // has been stored once, and the editor stores it as true on that first
                // initialization.
                boolean z = preferencesManager.prefs.getBoolean("has_been_opened", false);
                preferencesManager.hasBeenOpened = z;
                if (!z) {
                    SharedPreferences.Editor edit = preferencesManager.prefs.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }

                // Negative configured intervals are clamped to zero. For example, a configured -5
                // becomes 0, while 3600 is kept as 3600.
                preferencesManager.interval = new PreferenceInterval(preferencesManager, Math.max(0L, ((Long) PickerRangeListener.preferenceInterval.get(null)).longValue()));

                ((AnalyticsTracker) preferencesManager.owner).initializedComponents.incrementAndGet();
                preferencesManager.initialized = true;


                // App info initialization reads the holder back from the tracker and refuses to
                // run twice.
                appInfoHolder = analyticsTracker1.appInfoHolder;
                if (appInfoHolder.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) appInfoHolder.owner;
                MeasurementLogger measurementLogger5 = analyticsTracker4.logger;
                MeasurementLogger measurementLogger6 = analyticsTracker4.logger;
                AnalyticsTracker.ensureInitialized(measurementLogger5);

                measurementLogger5.verbose.logWithArgs("sdkVersion bundled with app, dynamiteVersion", appInfoHolder.sdkVersion, appInfoHolder.dynamiteVersion);



                Context context = analyticsTracker4.context;
                String packageName2 = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                String installerPackageName;
                String versionName;
                String appName;
                int versionCode;
                // Without a PackageManager, every identity field gets a placeholder: "Unknown" for
                // name and version, "unknown" for installer, and Integer.MIN_VALUE for the version
                // code.
                if (packageManager == null) {
                    AnalyticsTracker.ensureInitialized(measurementLogger6);
                    measurementLogger6.error.logWithArg(MeasurementLogger.safeAppId(packageName2), "PackageManager is null, app identity information might be inaccurate. appId");
                    versionName = "Unknown";
                    appName = "Unknown";
                    installerPackageName = "unknown";
                    versionCode = Integer.MIN_VALUE;
                } else {
                    versionName = "Unknown";
                    try {
                        // An IllegalArgumentException from the installer lookup is logged and
                        // turns into "unknown" instead of ending startup.
                        installerPackageName = packageManager.getInstallerPackageName(packageName2);
                    } catch (IllegalArgumentException exception) {
                        AnalyticsTracker.ensureInitialized(measurementLogger6);
                        measurementLogger6.error.logWithArg(MeasurementLogger.safeAppId(packageName2), "Error retrieving app installer package name. appId");
                        installerPackageName = "unknown";
                    }
                    // Installer values are normalized: null becomes "manual_install", the one
                    // listed store package becomes an empty string, and any other name is kept as
                    // returned.
                    if (installerPackageName == null) {
                        installerPackageName = "manual_install";
                    } else if ("com.android.vending".equals(installerPackageName)) {
                        installerPackageName = "";
                    }
                    try {
                        // Flags 0 request plain PackageInfo. A null result leaves the name
                        // "Unknown" and the version code Integer.MIN_VALUE.
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo == null) {
                            appName = "Unknown";
                            versionCode = Integer.MIN_VALUE;
                        } else {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            // An empty or missing application label is recorded as "Unknown",
                            // never as an empty string.
                            appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException exception) {
                        appName = "Unknown";
                        AnalyticsTracker.ensureInitialized(measurementLogger6);
                        measurementLogger6.error.logWithArgs("Error retrieving package info. appId, appName", MeasurementLogger.safeAppId(packageName2), appName);
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                // The identity fields are copied to the holder only after all fallbacks are
                // settled, and appTimestamp is reset to 0 each time.
                appInfoHolder.packageName = packageName2;
                appInfoHolder.installerPackageName = installerPackageName;
                appInfoHolder.versionName = versionName;
                appInfoHolder.versionCode = versionCode;
                appInfoHolder.appName = appName;
                appInfoHolder.appTimestamp = 0L;
                // Collection state 0 is the only value that counts as enabled. Codes 1, 3, 4, 6, 7
                // and 8 log their own reason. Any other code, such as 2 or 5, logs both a disabled
                // notice and a fatal invalid-state message.
                int g = analyticsTracker4.collectionState();
                if (g == 0) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.verbose.log("App measurement collection enabled");
                } else if (g == 1) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement deactivated via the manifest");
                } else if (g == 3) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                } else if (g == 4) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement disabled via the manifest");
                } else if (g == 6) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.alert.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                } else if (g == 7) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement disabled via the global data collection setting");
                } else if (g == 8) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement disabled due to denied storage consent");
                } else {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.info.log("App measurement disabled");
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.fatal.log("Invalid scion state in identity");
                }
                // Starting from an empty string means a failed lookup leaves "" instead of a stale
                // id. Later checks then treat the app as having no Google App Id.
                appInfoHolder.googleAppId = "";
                try {
                    String b = ServiceBridge.resolveGoogleAppId(context, analyticsTracker4.appIdOverride);
                    // Null and empty lookup results are both normalized to "". For example, null
                    // from resolveGoogleAppId is stored as "".
                    if (TextUtils.isEmpty(b)) {
                        b = "";
                    }
                    appInfoHolder.googleAppId = b;
                    // The package name and app id are logged together only when collection state
                    // is 0.
                    if (g == 0) {
                        AnalyticsTracker.ensureInitialized(measurementLogger5);
                        measurementLogger5.verbose.logWithArgs("App measurement enabled for app package, google app id", appInfoHolder.packageName, appInfoHolder.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    AnalyticsTracker.ensureInitialized(measurementLogger5);
                    measurementLogger5.error.logWithArgs("Fetching Google App Id failed with exception. appId", MeasurementLogger.safeAppId(packageName2), e);
                }
                // The safelist is reset to null, and a new list is assigned only when every listed
                // event name passes validation.
                appInfoHolder.safelistedEvents = null;
                final AppConfig appConfig2 = analyticsTracker4.config;
                AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) appConfig2.owner;
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = appConfig2.metadata();
                Integer safelistResource;
                // A null metadata bundle is logged and leaves no safelist resource. A bundle
                // without the key quietly gives the same result.
                if (metadata == null) {
                    MeasurementLogger metadataLogger = analyticsTracker5.logger;
                    AnalyticsTracker.ensureInitialized(metadataLogger);
                    metadataLogger.error.log("Failed to load metadata: Metadata bundle is null");
                    safelistResource = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    safelistResource = metadata.getInt("analytics.safelisted_events");
                } else {
                    safelistResource = null;
                }
                List safelistedEvents = null;
                // The metadata value is used as a string-array resource id. A missing resource is
                // logged and leaves the list null.
                if (safelistResource != null) {
                    try {
                        String[] stringArray = analyticsTracker5.context.getResources().getStringArray(safelistResource);
                        if (stringArray != null) {
                            safelistedEvents = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e2) {
                        MeasurementLogger metadataLogger = analyticsTracker5.logger;
                        AnalyticsTracker.ensureInitialized(metadataLogger);
                        metadataLogger.error.logWithArg(e2, "Failed to load string array from metadata: resource not found");
                    }
                }
                // An empty list is ignored with an alert. Otherwise the names are checked in
                // order, and the first invalid one stops the loop before assignment. If the second
                // of three names fails isValidEventName, the whole list is dropped and
                // safelistedEvents stays null.
                if (safelistedEvents != null) {
                    if (safelistedEvents.isEmpty()) {
                        AnalyticsTracker.ensureInitialized(measurementLogger6);
                        measurementLogger6.alert.log("Safelisted event list is empty. Ignoring");
                    } else {
                        Iterator it = safelistedEvents.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                appInfoHolder.safelistedEvents = safelistedEvents;
                                break;
                            }
                            String str6 = (String) it.next();
                            ShiftScrollRunnable shiftScrollRunnable2 = analyticsTracker4.utils;
                            AnalyticsTracker.ensureStarted(shiftScrollRunnable2);
                            if (!shiftScrollRunnable2.isValidEventName("safelisted event", str6)) {
                                break;
                            }
                        }
                    }
                }
                // The instant-app marker is stored as 1 or 0. It is forced to 0 when no
                // PackageManager was available above.
                if (packageManager != null) {
                    appInfoHolder.instantApp = AlarmHelper.isInstantApp(context) ? 1 : 0;
                } else {
                    appInfoHolder.instantApp = 0;
                }
                ((AnalyticsTracker) appInfoHolder.owner).initializedComponents.incrementAndGet();
                // As with the other components, the count goes up before the flag is set, so this
                // holder is counted exactly once.
                appInfoHolder.initialized = true;

                // The upload scheduler is created, registered and stored on the tracker before its
                // own initialization, which fetches the system JobScheduler.
                UploadJobScheduler uploadJobScheduler = new UploadJobScheduler(analyticsTracker1);
                uploadJobScheduler.register();
                analyticsTracker1.uploadJobScheduler = uploadJobScheduler;
                if (uploadJobScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // "jobscheduler" is the platform name of the JobScheduler system service, obtained
                // from the tracker's context.
                uploadJobScheduler.jobScheduler = (JobScheduler) ((AnalyticsTracker) uploadJobScheduler.owner).context.getSystemService("jobscheduler");
                ((AnalyticsTracker) uploadJobScheduler.owner).initializedComponents.incrementAndGet();
                uploadJobScheduler.initialized = true;

                // The logger channels are read once here and reused for the remaining messages of
                // this branch.
                AnalyticsTracker.ensureInitialized(measurementLogger3);
                LogChannel debugLog = measurementLogger3.debug;
                LogChannel infoLog = measurementLogger3.info;
                LogChannel verboseLog = measurementLogger3.verbose;
                LogChannel errorLog = measurementLogger3.error;
                appConfig.getVersion();
                infoLog.logWithArg(130000L, "App measurement initialized, version");
                AnalyticsTracker.ensureInitialized(measurementLogger3);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appInfoHolder.getAppId();
                // The faster-debug hint depends on whether utils treats this app id as the
                // configured fast-debug app, and the message shows how to switch the mode off or
                // on.
                if (shiftScrollRunnable.isFastDebugApp(appId, appConfig.fastDebugApp)) {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(appId)));
                }
                AnalyticsTracker.ensureInitialized(measurementLogger3);
                debugLog.log("Debug-level message logging enabled");
                // Every init step above adds one to initializedComponents. For example, a
                // componentCount of 5 with only 4 counted logs "Not all components initialized"
                // with both numbers, and startup continues anyway.
                int componentCount = analyticsTracker1.componentCount;
                AtomicInteger initializedComponents = analyticsTracker1.initializedComponents;
                if (componentCount != initializedComponents.get()) {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    errorLog.logWithArgs("Not all components initialized", analyticsTracker1.componentCount, initializedComponents.get());
                }
                // The tracker is marked started only after component initialization. The start
                // time read next is used later for the first-open value.
                analyticsTracker1.started = true;
                long startTime = analyticsTracker1.startTime;
                MeasurementFrontend frontend = analyticsTracker1.frontend;
                TaskManager taskManager4 = analyticsTracker1.taskManager;
                AnalyticsTracker.ensureInitialized(taskManager4);
                taskManager4.checkOnWorkerThread();
                AnalyticsTracker.ensureCreated(analyticsTracker1.uploadJobScheduler);
                // Uploads count as eligible only when the scheduler reports exactly
                // CLIENT_UPLOAD_ELIGIBLE.
                s5_2 uploadEligibility = analyticsTracker1.uploadJobScheduler.uploadEligibility();
                s5_2 clientUploadEligible = s5_2.CLIENT_UPLOAD_ELIGIBLE;
                bb_2.a();
                boolean triggerFetchEnabled = appConfig.isEnabled(null, PickerRangeListener.triggerFetch);
                boolean uploadEligible = uploadEligibility == clientUploadEligible;
                boolean triggersSupported = false;
                // Trigger support is asked for only when the triggerFetch flag is enabled, and it
                // counts only when the level equals 1.
                if (triggerFetchEnabled) {
                    shiftScrollRunnable.checkOnWorkerThread();
                    triggersSupported = shiftScrollRunnable.triggerSupportLevel() == 1L;
                }
                // The app receiver is registered when triggers are supported or uploads are
                // eligible, and it listens for the two measurement availability actions.
                if (triggersSupported || uploadEligible) {
                    shiftScrollRunnable.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    AppReceiver appReceiver = new AppReceiver(analyticsTracker2);
                    Context receiverContext = analyticsTracker2.context;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 33 and newer, and API 26 to 32, use their own registration helpers with
                    // the same flags. Older releases fall back to the plain four-argument
                    // registerReceiver.
                    if (sdkInt >= 33) {
                        receiverContext.registerReceiver(appReceiver, filter, null, null, Context.RECEIVER_EXPORTED);
                    } else if (sdkInt >= 26) {
                        receiverContext.registerReceiver(appReceiver, filter, null, null, Context.RECEIVER_EXPORTED);
                    } else {
                        receiverContext.registerReceiver(appReceiver, filter, null, null);
                    }
                    MeasurementLogger receiverLogger = analyticsTracker2.logger;
                    AnalyticsTracker.ensureInitialized(receiverLogger);
                    receiverLogger.debug.log("Registered app receiver");
                    // An upload job is scheduled only on the eligible path, with the delay read
                    // from the configured upload-delay setting.
                    if (uploadEligible) {
                        AnalyticsTracker.ensureCreated(analyticsTracker1.uploadJobScheduler);
                        analyticsTracker1.uploadJobScheduler.scheduleUpload((Long) PickerRangeListener.uploadDelay.get(null));
                    }
                }

                // Consent setup starts from the stored consent state and the manifest defaults for
                // ad and analytics storage.
                StringPreference instanceIdPreference = preferencesManager.instanceIdPreference;
                ConsentState storedConsent = preferencesManager.consentState();
                int storedSource = storedConsent.source;
                ConsentStatus adStorage = appConfig.consentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentStatus analyticsStorage = appConfig.consentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                ConsentState manifestConsent;
                // Manifest defaults are used only when at least one of the two is set and
                // ConsentState.canOverride accepts source -10 against the stored consent_source,
                // which defaults to 100 when the key is absent. The state built from them carries
                // source -10.
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentState.canOverride(-10, preferencesManager.sharedPreferences().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(ConsentKey.class);
                    map.put(ConsentKey.AD_STORAGE, adStorage);
                    map.put(ConsentKey.ANALYTICS_STORAGE, analyticsStorage);
                    manifestConsent = new ConsentState(map, -10);
                } else {
                    // When no manifest state is used, an app with a Google App Id whose stored
                    // source is 0, 10, 30 or 40 gets an empty source -10 state, applied with
                    // false.
                    if (!TextUtils.isEmpty(analyticsTracker1.appInfo().getGoogleAppId())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40)) {
                        AnalyticsTracker.ensureRegistered(frontend);
                        frontend.applyConsent(new ConsentState(-10), false);
                    }
                    manifestConsent = null;
                }
                // A manifest state is applied with true. Otherwise the stored state is used, and
                // setConsent receives whichever state was chosen.
                if (manifestConsent != null) {
                    AnalyticsTracker.ensureRegistered(frontend);
                    frontend.applyConsent(manifestConsent, true);
                } else {
                    manifestConsent = storedConsent;
                }
                AnalyticsTracker.ensureRegistered(frontend);
                AnalyticsTracker frontendOwner = (AnalyticsTracker) frontend.owner;
                frontend.setConsent(manifestConsent);
                preferencesManager.checkOnWorkerThread();
                // The DMA source comes from the stored dma_consent_settings string. When the key
                // is absent, the parse receives null.
                int dmaSource = DmaSettings.parse(preferencesManager.sharedPreferences().getString("dma_consent_settings", null)).source;
                ConsentStatus adPersonalization = appConfig.consentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                // The ad-personalization default is only logged here and is not applied.
                if (adPersonalization != uninitialized) {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    verboseLog.logWithArg(adPersonalization, "Default ad personalization consent from Manifest");
                }
                ConsentStatus adUserData = appConfig.consentDefault("google_analytics_default_allow_ad_user_data", true);
                // Ad-user-data consent has three ordered options. First is the manifest default,
                // if source -10 may override. Next, for an app with a Google App Id and a DMA
                // source of 0 or 30, is an empty source -10 setting. Last, for an app without an
                // id, are the init params.
                if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
                    AnalyticsTracker.ensureRegistered(frontend);
                    EnumMap map = new EnumMap<>(ConsentKey.class);
                    map.put(ConsentKey.AD_USER_DATA, adUserData);
                    frontend.applyDmaSettings(new DmaSettings(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(analyticsTracker1.appInfo().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    AnalyticsTracker.ensureRegistered(frontend);
                    frontend.applyDmaSettings(new DmaSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else if (TextUtils.isEmpty(analyticsTracker1.appInfo().getGoogleAppId()) && initParams != null) {
                    // Init-params DMA settings need a bundle and permission for source 30 to
                    // override. They are applied only if at least one value is not UNINITIALIZED.
                    Bundle paramsBundle = initParams.n;
                    if (paramsBundle != null && ConsentState.canOverride(30, dmaSource)) {
                        DmaSettings dmaSettings = DmaSettings.fromBundle(30, paramsBundle);
                        Iterator valueIterator = dmaSettings.values.values().iterator();
                        boolean hasConsentValue = false;
                        while (valueIterator.hasNext()) {
                            if ((ConsentStatus) valueIterator.next() != ConsentStatus.UNINITIALIZED) {
                                hasConsentValue = true;
                                break;
                            }
                        }
                        if (hasConsentValue) {
                            AnalyticsTracker.ensureRegistered(frontend);
                            frontend.applyDmaSettings(dmaSettings, true);
                        }
                    }
                }
                // A missing TCF setting counts as enabled. Only an explicit false skips the
                // listener registration and the refresh.
                Boolean tcfEnabled = appConfig.getBoolean("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled) {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    debugLog.log("TCF client enabled.");
                    AnalyticsTracker.ensureRegistered(frontend);
                    frontend.checkOnWorkerThread();
                    MeasurementLogger tcfLogger = frontendOwner.logger;
                    AnalyticsTracker.ensureInitialized(tcfLogger);
                    tcfLogger.debug.log("Register tcfPrefChangeListener.");
                    // The TCF handler and listener are created once per frontend and reused on
                    // later runs. The listener is then registered on the owner's preference
                    // listener store.
                    if (frontend.tcfListener == null) {
                        frontend.tcfHandler = new ConsentPreferenceHandler(frontend, frontendOwner);
                        frontend.tcfListener = new TcfPreferenceListener(frontend);
                    }
                    PreferencesManager ownerPreferences = frontendOwner.preferences;
                    AnalyticsTracker.ensureStarted(ownerPreferences);
                    ownerPreferences.listenerPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
                    AnalyticsTracker.ensureRegistered(frontend);
                    frontend.refreshTcfData();
                }
                // A stored value of 0 means first-open was never recorded. For example, a fresh
                // store gets the tracker's startTime, and a non-zero value is left alone.
                LongPreference firstOpenTime = preferencesManager.firstOpenTime;
                if (firstOpenTime.get() == 0L) {
                    AnalyticsTracker.ensureInitialized(measurementLogger3);
                    verboseLog.logWithArg(startTime, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                AnalyticsTracker.ensureRegistered(frontend);
                ConsentMigration migration = frontend.migration;
                // The migration's pending value is cleared only when the migration is both pending
                // and ready.
                if (migration.isPending() && migration.isReady()) {
                    PreferencesManager migrationPreferences = migration.tracker.preferences;
                    AnalyticsTracker.ensureStarted(migrationPreferences);
                    migrationPreferences.pendingValue.set(null);
                }
                // If uploading is impossible but measurement is enabled, missing permissions and
                // components are logged before the final disabled message. With measurement
                // disabled, nothing is logged here.
                if (!analyticsTracker1.canUpload()) {
                    if (analyticsTracker1.isMeasurementEnabled()) {
                        if (!shiftScrollRunnable.hasPermission("android.permission.INTERNET")) {
                            AnalyticsTracker.ensureInitialized(measurementLogger3);
                            errorLog.log("App is missing INTERNET permission");
                        }
                        if (!shiftScrollRunnable.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AnalyticsTracker.ensureInitialized(measurementLogger3);
                            errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context trackerContext = analyticsTracker1.context;
                        // The receiver and service registration checks are skipped for instant
                        // apps and in standalone mode.
                        if (!Wrappers.packageManager(trackerContext).isCallerInstantApp() && !appConfig.isStandaloneMode()) {
                            if (!ShiftScrollRunnable.isReceiverEnabled(trackerContext)) {
                                AnalyticsTracker.ensureInitialized(measurementLogger3);
                                errorLog.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!ShiftScrollRunnable.isServiceEnabled(trackerContext)) {
                                AnalyticsTracker.ensureInitialized(measurementLogger3);
                                errorLog.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AnalyticsTracker.ensureInitialized(measurementLogger3);
                        errorLog.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // This block runs only with a non-empty Google App Id. It compares that id to
                    // the stored gmp_app_id and resets local state when the two differ.
                    if (!TextUtils.isEmpty(analyticsTracker1.appInfo().getGoogleAppId())) {
                        String googleAppId = analyticsTracker1.appInfo().getGoogleAppId();
                        preferencesManager.checkOnWorkerThread();
                        String storedGoogleAppId = preferencesManager.sharedPreferences().getString("gmp_app_id", null);
                        boolean empty = TextUtils.isEmpty(googleAppId);
                        boolean empty1 = TextUtils.isEmpty(storedGoogleAppId);
                        // A change counts only when both ids are non-empty. A first run with no
                        // stored id just stores the current one without any reset.
                        if (!empty && !empty1) {
                            Preconditions.checkNotNull(googleAppId);
                            if (!googleAppId.equals(storedGoogleAppId)) {
                                AnalyticsTracker.ensureInitialized(measurementLogger3);
                                infoLog.log("Rechecking which service to use due to a GMP App Id change");
                                preferencesManager.checkOnWorkerThread();
                                preferencesManager.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before the clear and written back
                                // afterwards, so it is the only key that survives. If the key was
                                // absent, it stays absent.
                                if (preferencesManager.sharedPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = preferencesManager.sharedPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = preferencesManager.sharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    preferencesManager.checkOnWorkerThread();
                                    SharedPreferences.Editor editor2 = preferencesManager.sharedPreferences().edit();
                                    editor2.putBoolean("measurement_enabled", measurementEnabled);
                                    editor2.apply();
                                }
                                // After the clear, local data is reset, the service connection is
                                // rebuilt, first-open is set back to startTime, and the stored
                                // instance id is removed.
                                analyticsTracker1.localData().reset();
                                analyticsTracker1.serviceTracker.resetConnection();
                                analyticsTracker1.serviceTracker.connectIfNeeded();
                                firstOpenTime.set(startTime);
                                instanceIdPreference.set(null);
                            }
                        }
                        // The current id is written on every start that has one, so the next start
                        // compares against it.
                        String currentGoogleAppId = analyticsTracker1.appInfo().getGoogleAppId();
                        preferencesManager.checkOnWorkerThread();
                        SharedPreferences.Editor editor = preferencesManager.sharedPreferences().edit();
                        editor.putString("gmp_app_id", currentGoogleAppId);
                        editor.apply();
                    }
                    // Without analytics-storage consent, the instance id is cleared before it is
                    // published to the frontend.
                    if (!preferencesManager.consentState().isGranted(ConsentKey.ANALYTICS_STORAGE)) {
                        instanceIdPreference.set(null);
                    }
                    AnalyticsTracker.ensureRegistered(frontend);
                    // The frontend's app instance id is set from the preference. It is null
                    // whenever the clears above ran.
                    String instanceId = instanceIdPreference.get();
                    frontend.appInstanceId.set(instanceId);
                    try {
                        // The Remote Config class is only probed for. If it cannot be loaded while
                        // the rollouts preference is non-empty, that preference is cleared with a
                        // warning.
                        analyticsTracker2.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e6) {
                        StringPreference rolloutsPreference = preferencesManager.rolloutsPreference;
                        if (!TextUtils.isEmpty(rolloutsPreference.get())) {
                            AnalyticsTracker.ensureInitialized(measurementLogger3);
                            measurementLogger3.warn.log("Remote config removed with active feature rollouts");
                            rolloutsPreference.set(null);
                        }
                    }
                    // Collection start, the session timer and the service-client calls all need a
                    // non-empty Google App Id.
                    if (!TextUtils.isEmpty(analyticsTracker1.appInfo().getGoogleAppId())) {
                        boolean measurementEnabled = analyticsTracker1.isMeasurementEnabled();
                        SharedPreferences prefs = preferencesManager.prefs;
                        // Deferred collection is written only when no stored value exists and the
                        // config has no collection override. For example, with measurement
                        // disabled it is set to true.
                        if ((prefs == null || !prefs.contains("deferred_analytics_collection")) && !appConfig.hasCollectionOverride()) {
                            preferencesManager.setDeferredCollection(!measurementEnabled);
                        }
                        if (measurementEnabled) {
                            AnalyticsTracker.ensureRegistered(frontend);
                            frontend.onCollectionEnabled();
                        }
                        SessionController sessionController = analyticsTracker1.sessionController;
                        AnalyticsTracker.ensureRegistered(sessionController);
                        sessionController.timer.start();
                        // The service client receives a fresh AtomicReference request and then the
                        // stored consent preference value.
                        analyticsTracker1.serviceClient().requestValue(new AtomicReference<>());
                        analyticsTracker1.serviceClient().sendValue(preferencesManager.storedConsentPreference.get());
                    }
                }
                bb_2.a();
                // Trigger fetching is scheduled only when the triggerFetch flag is enabled and the
                // support level equals 1.
                if (appConfig.isEnabled(null, PickerRangeListener.triggerFetch)) {
                    shiftScrollRunnable.checkOnWorkerThread();
                    if (shiftScrollRunnable.triggerSupportLevel() == 1L) {
                        long bootDelaySeconds = ((Integer) PickerRangeListener.bootDelaySeconds.get(null)).intValue();
                        int nextInt = new Random().nextInt(5000);
                        analyticsTracker1.clock.getClass();
                        // The delay is a boot delay plus up to 5 seconds of jitter, minus the time
                        // since boot, and never under 500 ms. For example, 90 s, jitter 2000 and
                        // 60000 ms since boot give 32000 ms. With 200000 ms since boot, the result
                        // is 500.
                        long max = Math.max(500L, bootDelaySeconds * 1000L + nextInt - SystemClock.elapsedRealtime());
                        if (max > 500L) {
                            AnalyticsTracker.ensureInitialized(measurementLogger3);
                            verboseLog.logWithArg(max, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        AnalyticsTracker.ensureRegistered(frontend);
                        frontend.checkOnWorkerThread();
                        // The trigger task is created once per frontend and rescheduled on later
                        // runs.
                        if (frontend.triggerTask == null) {
                            frontend.triggerTask = new DelayedTask(frontend, frontendOwner);
                        }
                        frontend.triggerTask.schedule(max);
                    }
                }
                // The startup flag is set only at the end of this branch, after every step above
                // has run without throwing.
                preferencesManager.startupFlag.set(true);
                break;
            }
            case 5: {
                // Task 5 hands an AppDescriptor to the services callback. The callback is
                // verified, the worker thread checked and pending state loaded, and the app id
                // goes through checkNotEmpty before processApp runs.
                ServicesHolder callback = (ServicesHolder) target;
                ServicesCallback servicesCallback = callback.services;
                servicesCallback.verifyStarted();
                servicesCallback.scheduler().checkOnWorkerThread();
                servicesCallback.loadPendingState();
                AppDescriptor context3 = (AppDescriptor) payload;
                Preconditions.checkNotEmpty(context3.appId);
                servicesCallback.processApp(context3);
                break;
            }

            case 6: {
                // Task 6 fills the payload reference with the remote setting for this app id.
                MeasurementFrontend context4 = (MeasurementFrontend) target;
                AtomicReference atomicReference = (AtomicReference) payload;
                // The value is set while holding the reference's monitor. notify sits in finally,
                // so a thread waiting on this reference is woken even when the lookup throws.
                synchronized (atomicReference) {
                    try {
                        AnalyticsTracker analyticsTracker7 = (AnalyticsTracker) context4.owner;
                        atomicReference.set(analyticsTracker7.config.getString(analyticsTracker7.appInfo().getAppId(), PickerRangeListener.remoteSetting));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                break;
            }
            case 7: {
                // Task 7 reports the app going to the background. If no service is bound, the send
                // is skipped and only a warning is logged.
                ServiceTracker context5 = (ServiceTracker) target;
                MeasurementService loopHelper = context5.service;
                AnalyticsTracker analyticsTracker8 = (AnalyticsTracker) context5.owner;
                if (loopHelper == null) {
                    MeasurementLogger measurementLogger7 = analyticsTracker8.logger;
                    AnalyticsTracker.ensureInitialized(measurementLogger7);
                    measurementLogger7.warn.log("Failed to send app backgrounded");
                } else {
                    try {
                        // afterServiceCall runs only after a successful send. A RemoteException is
                        // logged and skips it.
                        loopHelper.sendAppBackgrounded((AppDescriptor) payload);
                        context5.afterServiceCall();
                    } catch (RemoteException e10) {
                        MeasurementLogger measurementLogger8 = analyticsTracker8.logger;
                        AnalyticsTracker.ensureInitialized(measurementLogger8);
                        measurementLogger8.error.logWithArg(e10, "Failed to send app backgrounded to the service");
                    }
                }
                break;
            }
            // Task 8 forwards the disconnected ComponentName from the payload to the tracker of
            // the MeasurementServiceConnection in target.
            case 8:

                ((MeasurementServiceConnection) target).tracker.onServiceDisconnected((ComponentName) this.payload);
                break;



            case 9: {
                // Task 9 applies a sign-in result to the coordinator's API manager. Every path
                // ends with exactly one disconnect of the sign-in client.
                SignInCoordinator signInCoordinator = (SignInCoordinator)target;
                SignInResult signInResult = (SignInResult)payload;
                ConnectionResult connectionResult = signInResult.connectionStatus;

                if(connectionResult.getErrorCode() == 0){
                    // Si la conexión fue exitosa
                    SignInResponse signInResponse = signInResult.response;
                    Preconditions.checkNotNull(signInResponse);
                    // Vemos el statuscode de resolve account de signInResponse
                    ConnectionResult connectionResultStatusCode = signInResponse.resolveStatus;
                    // The account accessor and scopes are handed over only when both the outer
                    // status and the resolve status have error code 0.
                    if(connectionResultStatusCode.getErrorCode() == 0){
                        // SignInResponse ha sido exitosa
                        ApiManager apiManager = signInCoordinator.apiManager;
                        IBinder iBinder = signInResponse.accountAccessorBinder;
                        IAccountAccessor iAccountAccessor = null;
                        // A null binder leaves the accessor null, which the check below treats as
                        // a failed sign-in.
                        if (iBinder != null) {
                            int binderVersion = AccountAccessStub.binderVersion;
                            // A local interface of the right type is used directly. Otherwise the
                            // binder is wrapped in a ClosedState with the same descriptor.
                            IInterface iInterface2 = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            iAccountAccessor = iInterface2 instanceof IAccountAccessor ? (IAccountAccessor) iInterface2 : new ClosedState(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        }
                        Set scopes = signInCoordinator.scopes;

                        apiManager.getClass();
                        // A missing accessor or scope set is logged with Log.wtf and reported as a
                        // failure with ConnectionStatus(4).
                        if(iAccountAccessor == null || scopes == null){
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            apiManager.onSignInFailed(new ConnectionResult(4));
                        }else{
                            // Accessor and scopes are stored even while disconnected. The service
                            // is requested right away only when the manager is already connected.
                            apiManager.accountAccessor = iAccountAccessor;
                            apiManager.scopes = scopes;
                            if (apiManager.connected) {
                                apiManager.client.getRemoteService(iAccountAccessor, scopes);
                            }
                        }
                    }else{
                        // SignInResponse ha fallado, para
                        String obj = String.valueOf(connectionResultStatusCode);
                        // A failed resolve is logged and reported with its own status. The client
                        // disconnects and the branch returns early, so the shared disconnect below
                        // is not reached.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(obj), new Exception());
                        signInCoordinator.apiManager.onSignInFailed(connectionResultStatusCode);
                        signInCoordinator.client.disconnect();
                        return;
                    }

                }else{

                    // An outer failure reports its status unchanged, then continues to the shared
                    // disconnect.
                    signInCoordinator.apiManager.onSignInFailed(connectionResult);
                }

                signInCoordinator.client.disconnect();
                break;
            }

            case 10: {

                // Task 10 stops an activity by reflection. target is the activity and payload is
                // the object the method is invoked on.
                final Object activity = target;
                final Object reflector = payload;
                try {
                    // The variant that takes a reason string is tried first. When it is null, the
                    // older performStop with two arguments is used.
                    Method method = RecreateWorkaround.performStopWithReason;
                    if (method != null) {
                        method.invoke(reflector, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateWorkaround.performStop.invoke(reflector, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Other exceptions are logged and do not escape.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            }


            // Every taskId without its own case lands here. The continuation is applied to the
            // payload result and its outcome is chained back to the listener task.
            default: {
                ListenerTask listenerTask = (ListenerTask) target;
                ListenerRegistry listenerRegistry = listenerTask.registry;
                Task continuation;
                try {
                    // The continuation runs on the payload AsyncResult, and any exception it
                    // throws fails the registry instead of escaping run.
                    continuation = (Task) listenerTask.continuation.then((Task) payload);
                } catch (RuntimeExecutionException e11) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the registry sees the underlying error. Any other cause fails it with the
                    // wrapper itself.
                    if (e11.getCause() instanceof Exception) {
                        listenerRegistry.fail((Exception) e11.getCause());
                        return;
                    } else {
                        listenerRegistry.fail(e11);
                        return;
                    }
                } catch (Exception e12) {
                    listenerRegistry.fail(e12);
                    return;
                }
                // A null continuation result is turned into a NullPointerException failure rather
                // than left unresolved.
                if (continuation == null) {
                    listenerTask.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The listener task is registered for success, failure and cancel, all on the
                // default executor.
                Executor executor = ImmediateExecutor.defaultExecutor;
                continuation.addOnSuccessListener(executor, listenerTask);
                continuation.addOnFailureListener(executor, listenerTask);
                continuation.addOnCanceledListener(executor, listenerTask);
            }
        }

    }

    /**
     * Stores the same three fields as the first constructor, but the arguments come in the order
     * payload, target, taskId.
     */
    public MultiTaskRunnable(Object payload, Object target, int taskId, boolean payloadFirst) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes taskId to 3, so run treats target as the ReferrerTask and payload as the referrer
     * callback.
     */
    public MultiTaskRunnable(ReferrerTask target, o0_2 payload, ReferrerTask task) {
        this.taskId = 3;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes taskId to 6 for the remote-setting lookup.
     */
    public MultiTaskRunnable(MeasurementFrontend target, AtomicReference payload) {
        this.taskId = 6;
        this.payload = payload;
        // A null frontend throws here, at construction, rather than later when run reads the
        // owner.
        Objects.requireNonNull(target);
        this.target = target;
    }


}
