/*
 * Application-wide hub that runs once-per-process setup in onCreate and then serves the rest of
 * the app through static fields and static helpers. onCreate publishes the instance, turns on
 * Firebase Crashlytics and Analytics, builds the d_2.a object, the Fragmentation stack and
 * fragmentConfig, and clears cached data after an app upgrade. The user info and preference
 * getters cache what they read from d_2.a under string keys, so the static fields form a shared
 * in-memory layer over those lookups. The location helpers walk the countries map from country to
 * county to city to building, and can filter by a subcategory's building ids. Most helpers go
 * through instance, so onCreate must have run before they are called.
 */
package com.selrivio.b2b.application;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.o0_2;

import api.client.BookingApi;

import app.auth.MultiCallbackFactory;
import app.concurrency.EditVehicleCallback;
import app.concurrency.FlagProvider;
import app.concurrency.QueueViewModelFactory;
import app.dispatch.ApiClientFactory;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingApplicationsView;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.UserBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.CityCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.CountryCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.CountyCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.notifications.AlarmReceiver;
import com.selrivio.b2b.notifications.BootCompletedReceiver;
import com.selrivio.b2b.ui.activities.JsonContext;
import com.selrivio.b2b.ui.auxiliary.SnackbarManager;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.hawk.Hawk;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;


import rules.SupervisedBookingRange;

import api.ApiServiceHolder;


import z8.i_2;
import z8.n_2;
import z8.p_2;

public class GlobalApplication extends Application {
    public static HashMap cachedBookingsByCity;
    public static HashMap cachedBuildingsById;
    /**
     * Cache behind getUserPreferences and saveUserPreferences; onCreate sets it back to null.
     */
    public static UserHawkPreferences userPreferences;
    /**
     * Holds Subcategory values keyed by subcategory id, since the location helpers look
     * subcategories up by id; this class reads it but never assigns it.
     */
    public static HashMap subcategories;
    public static long lastSyncTime;
    public static boolean syncEnabled = true;
    /**
     * Built at the end of onCreate and captured by the first getMeasurementClient call.
     */
    public static f0_2 fragmentConfig;
    public static QueueViewModelFactory messageDispatcher;
    public static MultiCallbackFactory incidentRepository;
    public static MultiCallbackFactory primaryCache;
    public static b0_2 measurementClient;
    public static EditVehicleCallback eventHandler;
    public static JsonContext jsonContext;
    /**
     * Set first thing in onCreate; every static helper that calls through instance depends on it.
     */
    public static GlobalApplication instance;
    public static FirebaseAnalytics analytics;
    public static UserResources userResources;
    public static HashMap<String, UserInfo> sessionCache;
    /**
     * Filled by getUserInfo and cleared in onCreate.
     */
    public static UserInfo userInfo;
    public static boolean initialized;
    public static boolean debugMode;
    /** Set when a newer app version is known; the settings screen then shows its bubble. */
    public static boolean isNewVersionAvailable;
    /** Set by MainActivity.onResume. */
    public static boolean isInForeground;
    public static Uri deepLinkUri;
    public static AuthToken authToken;
    /**
     * The location helpers cast its values to CountryCompleteInfo, and look up getCounties() and
     * getCities() by id.
     */
    public static HashMap countries;
    public static HashMap<String, Building> buildings;

    /**
     * Builds the client only on the first call, from a new BookingApi wrapped in an
     * ApiServiceHolder plus the current fragmentConfig. Later calls return that same object.
     * Because fragmentConfig is assigned at the end of onCreate, the first call must come after
     * onCreate, or the client keeps a null fragmentConfig for the rest of the process.
     */
    public static b0_2 getMeasurementClient() {
        if (GlobalApplication.measurementClient == null) {

            BookingApi apiService = ApiClientFactory.create();
            ApiServiceHolder apiServiceHolder = new ApiServiceHolder();
            apiServiceHolder.service = apiService;

            GlobalApplication.measurementClient = new b0_2(GlobalApplication.fragmentConfig, apiServiceHolder);
        }

        return GlobalApplication.measurementClient;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published before anything else, so that the static helpers that go through instance can
        // reach the Application.
        GlobalApplication.instance = this;

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);

        GlobalApplication.analytics = FirebaseAnalytics.getInstance(this);
        //Init Hawk storage
        sessionCache = null;
        // Clearing these cached fields makes getUserInfo and getUserPreferences read from d_2.a
        // again on their next call, instead of returning values left in the static fields.
        GlobalApplication.userInfo = null;
        GlobalApplication.authToken = null;
        userPreferences = null;
        // Hawk is built again from a builder that holds the application context; the build
        // replaces any earlier store. Every later Hawk call in this class goes through that store.
        com.orhanobut.hawk.HawkBuilder builder;
        builder = Hawk.init(getApplicationContext());
        builder.build();
        // Configured once here with debug off and a FlagProvider(15) passed to handleException.
        Fragmentation.builder().stackViewMode(0).debug(false).handleException(new FlagProvider(15)).install();

        // Writes an empty map only when the lookup returns null, so an existing LOCALALARMS map is
        // never replaced.
        HashMap localAlarms = (HashMap) Hawk.get("LOCALALARMS");
        if (localAlarms == null) {
            Hawk.put("LOCALALARMS", new HashMap<>());
        }

        // ThreeTenABP: installs the time-zone rules from the app's assets, at most once per
        // process (a second initializer throws IllegalStateException).
        AndroidThreeTen.init(this);

        try {
            // The stored side of the version check is read with 0 passed as the first argument to
            // d_2.a.get.
            int currentVersionCode = (Integer) Hawk.get("CURRENTVERSION", 0);
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            // Runs once per upgrade. For example, with 41 stored and 42 installed, the branch
            // zeroes the resource dates, passes the four contact keys to d_2.a, and writes 42, so
            // the next launch skips it.
            if (currentVersionCode != versionCode) {

                UserResources resources = GlobalApplication.userResources;
                // Only the in-memory userResources is changed, and only when it is already set;
                // the reassignment writes back the same object.
                if (resources != null) {
                    resources.setBuildingsDate(0L);
                    resources.setDictionariesDate(0L);
                    resources.setFloorsDate(0L);
                    GlobalApplication.userResources = resources;
                }

                Hawk.delete("CONTACTSMAP");
                Hawk.delete("CONTACTSFAVOURITEMAP");
                Hawk.delete("EXTERNAL_CONTACTS");
                Hawk.delete("USERCONTACTRESOURCES");
                Hawk.put("CURRENTVERSION", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // fragmentConfig is built last and carries an o0_2(17) in its e field.
        o0_2 exceptionHandler = new o0_2(17);
        f0_2 fragmentSequence = new f0_2();
        fragmentSequence.e = exceptionHandler;
        fragmentConfig = fragmentSequence;

    }

    /**
     * Reads USERINFO only while the cached field is null. Once a value is found, later calls
     * return it without touching d_2.a, while a null result is read again on every call.
     */
    public static UserInfo getUserInfo() {

        if (GlobalApplication.userInfo == null) {
            GlobalApplication.userInfo = (UserInfo) Hawk.get("USERINFO");
        }

        return GlobalApplication.userInfo;
    }

    /**
     * Returns true only when user info exists and its organization modules report
     * getEnableParkingBlacklist(); with no user info it returns false.
     */
    public static boolean isParkingBlacklistEnabled() {
        UserInfo currentUserData = GlobalApplication.instance.getUserInfo();
        if (currentUserData != null && currentUserData.getOrganization().getModules().getEnableParkingBlacklist()) {
            return true;
        }
        return false;
    }

    /**
     * On the first call, loads the object stored under USER_HAWK_PREFERENCES and then overwrites
     * eight of its fields with values kept under their own keys. Those separate keys therefore win
     * over the fields saved inside the object. Each lookup passes a literal first argument, such
     * as 15 for both booking timers and 60 for the smart parking timer. Later calls return the
     * cached object until onCreate or saveUserPreferences replaces it.
     */
    public static UserHawkPreferences getUserPreferences() {
        if (GlobalApplication.userPreferences == null) {
            GlobalApplication.userPreferences = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES", new UserHawkPreferences());
            GlobalApplication.userPreferences.setPREFERENCE_START_BOOKING((Boolean) Hawk.get("PREFERENCE_NOTIFICATION_BEGIN_BOOKING", Boolean.FALSE));
            GlobalApplication.userPreferences.setTIMER_START_BOOKING((Integer) Hawk.get("PREFERENCE_NOTIFICATION_BEGIN_BOOKING_TIME", 15));
            GlobalApplication.userPreferences.setPREFERENCE_END_BOOKING((Boolean) Hawk.get("PREFERENCE_NOTIFICATION_END_BOOKING", Boolean.FALSE));
            GlobalApplication.userPreferences.setTIMER_END_BOOKING((Integer) Hawk.get("PREFERENCE_NOTIFICATION_END_BOOKING_TIME", 15));
            GlobalApplication.userPreferences.setPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED((Boolean) Hawk.get("PREFERENCE_NOTIFICATION_SMART_PARKING_STARTED", Boolean.TRUE));
            GlobalApplication.userPreferences.setTIMER_SMART_PARKING_STARTED((Integer) Hawk.get("PREFERENCE_NOTIFICATION_SMART_PARKING_STARTED_TIME", 60));
            GlobalApplication.userPreferences.setPREFERENCE_EXPIRATION_BOOKING((Boolean) Hawk.get("PREFERENCE_NOTIFICATION_EXPIRATION", Boolean.TRUE));
            GlobalApplication.userPreferences.setPREFERENCE_CHECK_AVAILABLE((Boolean) Hawk.get("PREFERENCE_CHECK_AVAILABLE", Boolean.TRUE));
        }
        return GlobalApplication.userPreferences;
    }

    /**
     * Store new user preferences
     *
     * @param userHawkPreferences
     */
    public static void saveUserPreferences(UserHawkPreferences userHawkPreferences) {
        // Writes the whole object and also each field, under the same keys getUserPreferences
        // reads, so the two stay in step. A field written to only one side would be overwritten or
        // lost on the next load. A null argument is ignored and the cache stays as it was.
        if (userHawkPreferences != null) {
            Hawk.put("USER_HAWK_PREFERENCES", userHawkPreferences);
            Hawk.put("PREFERENCE_NOTIFICATION_BEGIN_BOOKING", userHawkPreferences.isPREFERENCE_START_BOOKING());
            Hawk.put("PREFERENCE_NOTIFICATION_BEGIN_BOOKING_TIME", userHawkPreferences.getTIMER_START_BOOKING());
            Hawk.put("PREFERENCE_NOTIFICATION_END_BOOKING", userHawkPreferences.isPREFERENCE_END_BOOKING());
            Hawk.put("PREFERENCE_NOTIFICATION_END_BOOKING_TIME", userHawkPreferences.getTIMER_END_BOOKING());
            Hawk.put("PREFERENCE_NOTIFICATION_SMART_PARKING_STARTED", userHawkPreferences.isPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED());
            Hawk.put("PREFERENCE_NOTIFICATION_SMART_PARKING_STARTED_TIME", userHawkPreferences.getTIMER_SMART_PARKING_STARTED());
            Hawk.put("PREFERENCE_CHECK_AVAILABLE", userHawkPreferences.isPREFERENCE_CHECK_AVAILABLE());
            Hawk.put("PREFERENCE_NOTIFICATION_EXPIRATION", userHawkPreferences.isPREFERENCE_EXPIRATION_BOOKING());

            GlobalApplication.userPreferences = userHawkPreferences;
        }
    }

    /**
     * Enable the receivers of boot and alarm
     */
    public static void enableBootReceivers() {
        // Both receivers are enabled with DONT_KILL_APP, so the running process is not stopped by
        // the setting change; instance must already be set by onCreate.
        GlobalApplication.instance.getPackageManager().setComponentEnabledSetting(
                new ComponentName(GlobalApplication.instance, BootCompletedReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        GlobalApplication.instance.getPackageManager().setComponentEnabledSetting(
                new ComponentName(GlobalApplication.instance, AlarmReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Log.d("BROADCASTERECEIVER", "ENABLE");
    }

    /**
     * Needs three things at once: automatic parking enabled in the organization's smart parking
     * config, at least one subcategory with smart parking access, and at least one building with
     * it. For example, buildings that grant access with no subcategory doing so gives false. A
     * null subcategories or buildings map counts as no match, and each scan stops at its first
     * hit.
     */
    public static boolean hasSmartParkingAccess() {
        UserInfo currentUserInfo = GlobalApplication.instance.getUserInfo();

        if (currentUserInfo != null && currentUserInfo.getOrganization().getModules().getSmartParkingConfig() != null &&
                currentUserInfo.getOrganization().getModules().getSmartParkingConfig().getEnableParkingAutomatic()) {

            boolean hasSubcategory = false;
            HashMap subcategories = GlobalApplication.subcategories;
            if (subcategories != null)
                for (Subcategory s : (Collection<Subcategory>) subcategories.values()) {
                    if (s.getSmartParkingAccess()) {
                        hasSubcategory = true;
                        break;
                    }
                }

            boolean hasBuilding = false;
            HashMap buildings = GlobalApplication.buildings;
            if (buildings != null)
                for (Building b : (Collection<Building>) buildings.values()) {
                    if (b.getSmartParkingAccess()) {
                        hasBuilding = true;
                        break;
                    }
                }

            if (hasSubcategory && hasBuilding) return true;
        }
        return false;
    }

    /**
     * Allowed only when the advance window for bookingType is exactly one day and the user rule's
     * getMaxAdvanceDigitalDisconnection() is true. A two-day window, or missing user info or rule,
     * gives false.
     */
    public static boolean isDigitalDisconnectionAllowed(String bookingType) {
        UserInfo currentUserData = GlobalApplication.instance.getUserInfo();
        int day = GlobalApplication.instance.getAdvanceBookingDays(bookingType);

        boolean certainDay = day == 1;
        boolean allowInvitations = false;

        if (currentUserData != null && currentUserData.getUserRule() != null)
            allowInvitations = currentUserData.getUserRule().getMaxAdvanceDigitalDisconnection();
        if (certainDay && allowInvitations) return true;
        else return false;
    }

    /**
     * Builds a snackbar view by hand, styles it, and queues it with SnackbarManager while holding
     * a lock. A null root, or a null or empty message, returns without showing anything.
     */
    public static void showSnackbar(CoordinatorLayout rootView, String snackbarString) {
        if (rootView == null || snackbarString == null || snackbarString.equals("")) {
            return;
        }

        // The walk prefers the first CoordinatorLayout, then the window content FrameLayout, and
        // otherwise keeps the last other FrameLayout seen as a fallback. Since rootView is itself
        // a CoordinatorLayout, the first pass always stops on it. The climb and the exception
        // below only take effect if the parameter type is widened.
        View parent = rootView;
        ViewGroup v = null;
        do {
            if (parent instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                v = (ViewGroup) parent;
                break;
            } else if (parent instanceof FrameLayout) {
                if (parent.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    v = (ViewGroup) parent;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                v = (ViewGroup) parent;
            }

            // The climb ends when a parent is not a View, which is what happens at the top of the
            // hierarchy.
            ViewParent viewParent = parent.getParent();
            parent = viewParent instanceof View ? (View) viewParent : null;
        } while (parent != null);

        if (v == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        final Context context = v.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);
        int[] attrs = n_2.A;
        TypedArray a = context.obtainStyledAttributes(attrs);
        // The mtrl layout is used only when both attributes from n_2.A resolve, meaning neither
        // index returns the -1 fallback; if either is missing, the design layout is inflated
        // instead.
        int themeTextAppearanceBodyResId = a.getResourceId(0, -1);
        int backgroundTintResId = a.getResourceId(1, -1);
        a.recycle();

        // Inflate rootView
        int layoutId = (themeTextAppearanceBodyResId != -1 && backgroundTintResId != -1)
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;

        SnackbarContentLayout contentViewLayout =
                (SnackbarContentLayout) inflater.inflate(layoutId, v, false);
        // The inflated layout is passed to n_2 twice, and the message view is then reached as the
        // first child of snackbar2.i.
        n_2 snackbar2 = new n_2(context, v, contentViewLayout, contentViewLayout);
        ((SnackbarContentLayout) snackbar2.i.getChildAt(0)).getMessageView()
                .setText(snackbarString);

        final z8.k_2 rootViewNew = snackbar2.i;


        // Custom background
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Background, elevation and text styling are resolved from the application's resources
        // rather than from the snackbar's own context.
        rootViewNew.setBackground(GlobalApplication.instance.getResources().getDrawable(R.drawable.container_snackbar));
        rootViewNew.setElevation(0f);
        // Custom message attributes
        TextView textView = (TextView) rootViewNew.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        Typeface typeface;
        // The custom typeface is loaded only on API 26 (O) and above. Below that, or when
        // FontLoader returns null, the default typeface stays.
        typeface = (currentapiVersion >= android.os.Build.VERSION_CODES.O) ? GlobalApplication.instance.getResources().getFont(R.font.helveticanowdisplay_regular) : null;
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.white));

        textView.setTextSize(14);


        snackbar2.i.setAnimationMode(0);

        // Rotate the first inner LinearLayout
        ViewGroup viewGroup = (z8.k_2) snackbar2.i;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof LinearLayout) {
                ((LinearLayout) childAt).setRotation(180f);
                break;
            }
        }

        rootView.bringToFront();


        SnackbarManager snackbarManager = SnackbarManager.getInstance();

        // On API 29 (Q) and above the duration is the accessibility-recommended timeout; on older
        // versions it is 0.
        int duration = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ?
                snackbar2.z.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT) : 0;

        i_2 callback = snackbar2.s;
        // Every read and write of current and pending below happens while holding
        // snackbarManager.items, so it counts as one step against any other code that locks the
        // same object.
        synchronized (snackbarManager.items) {
            // If this callback is already showing, only its duration changes. Its queued handler
            // messages are removed and the timeout is scheduled again, so the countdown restarts
            // from now.
            if (snackbarManager.isCurrent(callback)) {
                // Update this toast with the new duration

                ((p_2) snackbarManager.current).b = duration;

                // Make sure this is the visible toast
                ((Handler) snackbarManager.target).removeCallbacksAndMessages(
                        ((p_2) snackbarManager.current));
                snackbarManager.scheduleTimeout(((p_2) snackbarManager.current));
                return;
            }

            // Otherwise the entry becomes the pending one, and an existing pending entry is reused
            // when it already wraps this callback.
            p_2 pending = (p_2) snackbarManager.pending;
            if (pending != null && pending.a.get() == callback) {
                ((p_2) snackbarManager.pending).b = duration;
            } else {
                // Make this our next toast
                snackbarManager.pending = new p_2(
                        duration, callback);
            }

            // When something is showing and dismissWithReason with 4 returns true, the method
            // returns and this entry stays pending. Otherwise current is cleared and showNext runs
            // at once.
            if (snackbarManager.current != null && snackbarManager.dismissWithReason((p_2) snackbarManager.current, 4)) {
                // Waiting for the dismiss animation to finish
                return;
            } else {
                // Reset for restore
                snackbarManager.current = null;
                snackbarManager.showNext();
            }
        }
    }

    /**
     * Shows a one-button dialog with the 403 title and body strings, using custom_dialog_base
     * inflated inside a vertical LinearLayout as the dialog view. The caller's listener goes on
     * the positive button. The Dialog is neither returned nor handed to that listener, so nothing
     * in this method dismisses it.
     */
    public static void showForbiddenDialog(Context context, View.OnClickListener clicked) {


        String message = context.getResources().getString(R.string.error_description_403);

        String title = context.getResources().getString(R.string.error_title_403);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view2 = inflater.inflate(R.layout.custom_dialog_base, null);

        container.addView(view2);

        alertDialog.setView(container);


        TextView textView_title = view2.findViewById(R.id.txt_dialog_title);
        TextView textView_body = view2.findViewById(R.id.txt_dialog_body);
        Button btn_positive = view2.findViewById(R.id.btn_positive);
        Button btn_negative = view2.findViewById(R.id.btn_negative);
        // Hiding the negative button leaves accept as the only button.
        btn_negative.setVisibility(View.GONE);

        textView_title.setVisibility(View.VISIBLE);
        textView_title.setText(title);
        android.support.v4.media.session.d_2.F(textView_title);
        textView_body.setText(message);
        // The dialog is created before the positive button is set up. This still works because the
        // later changes go to the same inflated view that is already set on the builder.
        Dialog dialog = alertDialog.create();


        btn_positive.setVisibility(View.VISIBLE);
        btn_positive.setText(context.getResources().getString(R.string.accept));
        btn_positive.setOnClickListener(clicked);
        android.support.v4.media.session.d_2.D(btn_positive, true);
        btn_positive.setAllCaps(true);
        // Show the dialog
        dialog.show();

        // The same two button calls are repeated after show(), so they are the last values applied
        // to the button.
        android.support.v4.media.session.d_2.D(btn_positive, true);
        btn_positive.setAllCaps(true);
    }

    /**
     * Searches only getBuildingsWithParkingFloors, so a building without parking floors yields
     * null even though it exists. Returns the rule of the first id match, or null when
     * userResources is unset or nothing matches.
     */
    public static ParkingRule getParkingRuleByBuilding(String buildingId) {
        if (GlobalApplication.userResources != null) {
            for (Building building : GlobalApplication.userResources.getBuildingsWithParkingFloors())
                if (building.getId().equals(buildingId))
                    return building.getParkingRule();
        }
        return null;
    }

    /**
     * Unlike the parking lookup, scans every building from getBuildings and returns the first
     * match's rule, or null.
     */
    public static DinningAreaRule getDinningAreaRuleByBuilding(String buildingId) {
        if (GlobalApplication.userResources != null) {
            for (Building building : GlobalApplication.userResources.getBuildings())
                if (building.getId().equals(buildingId))
                    return building.getDinningAreaRule();
        }
        return null;
    }

    /**
     * Builds a new list on every call, which is empty when subcategories is unset. Its order
     * follows HashMap iteration, which is not fixed.
     */
    public static ArrayList<Subcategory> getSubcategoriesByCategory(String category) {

        HashMap subcategories = GlobalApplication.subcategories;
        ArrayList<Subcategory> subcategoriesByCategory = new ArrayList<Subcategory>();
        if (subcategories != null)
            for (Subcategory s : (Collection<Subcategory>) subcategories.values()) {
                if (s.getCategory().equals(category)) subcategoriesByCategory.add(s);
            }
        return subcategoriesByCategory;
    }

    /**
     * Lists the city of every city in the county that holds at least one of the subcategory's
     * buildings. An empty subcategoryId, an id not found in subcategories, or a subcategory with
     * no building id list turns the filter off, and every city is returned. For example, with
     * building ids b1 and b2 and a city holding only b2, the loop checks b1 (false), then b2
     * (true), and stops. An unknown country or county gives an empty list.
     */
    public static ArrayList getCitiesWithSubcategory(String countryId, String countyId, String subcategoryId) {

        ArrayList cities = new ArrayList<>();
        Subcategory subcategory = subcategories != null ? (Subcategory) subcategories.get(subcategoryId) : null;

        if (countries != null) {
            CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);
            if (country != null) {
                CountyCompleteInfo county = country.getCounties().get(countyId);
                if (county != null) {
                    for (CityCompleteInfo city : county.getCities().values()) {
                        boolean foundInCity = false;
                        if (subcategoryId.equals("") || subcategory == null || subcategory.getBuildingIds() == null)
                            foundInCity = true;
                        else {
                            Iterator<String> it = subcategory.getBuildingIds().iterator();
                            while (it.hasNext() && !foundInCity) {
                                foundInCity = city.containsBuildingId(it.next());
                            }
                        }

                        if (foundInCity)
                            cities.add(city.getCity());
                    }
                }
            }
        }

        return cities;
    }

    /**
     * Same filtering as getCitiesWithSubcategory one level up: each county of the country is kept
     * when it holds any of the subcategory's building ids. A null id also turns the filter off
     * here.
     */
    public static ArrayList getCountiesWithSubcategory(String countryId, String subcategoryId) {

        ArrayList counties = new ArrayList<>();

        Subcategory subcategory = subcategories != null ? (Subcategory) subcategories.get(subcategoryId) : null;

        if (countries != null) {
            CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);
            if (country != null) {
                for (CountyCompleteInfo county : country.getCounties().values()) {
                    boolean foundInCounty = false;
                    if (subcategoryId == null || subcategoryId.equals("") || subcategory == null || subcategory.getBuildingIds() == null)
                        foundInCounty = true;
                    else {
                        Iterator<String> it = subcategory.getBuildingIds().iterator();
                        while (it.hasNext() && !foundInCounty) {
                            foundInCounty = county.containsBuildingId(it.next());
                        }
                    }
                    if (foundInCounty) counties.add(county.getCounty());
                }
            }
        }

        return counties;
    }

    public static ArrayList getCountriesWithSubcategory(String subcategoryId) {
        ArrayList countriesAux = new ArrayList<>();

        HashMap subcategories = GlobalApplication.subcategories;
        HashMap countries = GlobalApplication.countries;

        // Because && binds tighter than ||, this reads as countries being set and either an empty
        // subcategoryId or a loaded subcategories map. So with subcategories unset, an empty id
        // still lists every country, while a non-empty id returns an empty list.
        if (countries != null && (subcategoryId != null && subcategoryId.equals("") || subcategories != null)) {
            Subcategory subcategory = subcategories != null ? (Subcategory) subcategories.get(subcategoryId) : null;
            for (CountryCompleteInfo c : (Collection<CountryCompleteInfo>) countries.values()) {
                boolean foundInCountry = false;
                if (subcategoryId == null || subcategoryId.equals("") || subcategory == null || subcategory.getBuildingIds() == null)
                    foundInCountry = true;
                else {
                    Iterator<String> it = subcategory.getBuildingIds().iterator();
                    while (it.hasNext() && !foundInCountry) {
                        foundInCountry = c.containsBuildingId(it.next());
                    }
                }
                if (foundInCountry)
                    countriesAux.add(c.getCountry());
            }
        }
        return countriesAux;
    }

    /**
     * Collects buildings county by county, which relies on getCounties() being keyed by each
     * county's own getId(); a county stored under another key adds nothing. The country is looked
     * up again at each level, and an unknown countryId gives an empty list.
     */
    public static ArrayList<Building> getBuildingsInCountry(String countryId) {

        ArrayList<Building> buildlings = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);

        if (country != null) {
            for (CountyCompleteInfo county : country.getCounties().values()) {
                buildlings.addAll(getBuildingsInCounty(countryId, county.getCounty().getId()));
            }
        }

        return buildlings;
    }

    /**
     * Same walk as getBuildingsInCountry, collecting ids only through getBuildingIdsInCounty and
     * getBuildingIdsInCity.
     */
    public static ArrayList<String> getBuildingIdsInCountry(String countryId) {

        ArrayList<String> buildingIds = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);

        if (country != null) {
            for (CountyCompleteInfo county : country.getCounties().values()) {
                buildingIds.addAll(getBuildingIdsInCounty(countryId, county.getCounty().getId()));
            }
        }

        return buildingIds;
    }

    /**
     * Delegates per city, so each city's getId() must match its key in getCities() for that city's
     * buildings to be collected.
     */
    public static ArrayList<Building> getBuildingsInCounty(String countryId, String countyId) {

        ArrayList<Building> buildlings = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);

        if (country != null) {
            CountyCompleteInfo county = country.getCounties().get(countyId);
            if (county != null) {
                for (CityCompleteInfo city : county.getCities().values()) {
                    buildlings.addAll(getBuildingsInCity(countryId, countyId, city.getCity().getId()));
                }
            }
        }
        return buildlings;
    }

    public static ArrayList<String> getBuildingIdsInCounty(String countryId, String countyId) {

        ArrayList<String> buildingIds = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);

        if (country != null) {
            CountyCompleteInfo county = country.getCounties().get(countyId);
            if (county != null) {
                for (CityCompleteInfo city : county.getCities().values()) {
                    buildingIds.addAll(getBuildingIdsInCity(countryId, countyId, city.getCity().getId()));
                }
            }
        }
        return buildingIds;
    }

    /**
     * Copies one city's buildings in map order. A missing country, county or city gives an empty
     * list.
     */
    public static ArrayList<Building> getBuildingsInCity(String countryId, String countyId, String cityId) {

        ArrayList<Building> buildlings = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);
        if (country != null) {
            CountyCompleteInfo county = country.getCounties().get(countyId);
            if (county != null) {
                CityCompleteInfo city = county.getCities().get(cityId);
                if (city != null) {
                    for (Building building : city.getBuildings().values()) {
                        buildlings.add(building);
                    }
                }
            }
        }
        return buildlings;
    }

    /**
     * Same lookup path as getBuildingsInCity, collecting only each building's getId().
     */
    public static ArrayList<String> getBuildingIdsInCity(String countryId, String countyId, String cityId) {

        ArrayList<String> buildingIds = new ArrayList<>();

        CountryCompleteInfo country = (CountryCompleteInfo) countries.get(countryId);
        if (country != null) {
            CountyCompleteInfo county = country.getCounties().get(countyId);
            if (county != null) {
                CityCompleteInfo city = county.getCities().get(cityId);
                if (city != null) {
                    for (Building building : city.getBuildings().values()) {
                        buildingIds.add(building.getId());
                    }
                }
            }
        }
        return buildingIds;
    }

    /**
     * Maps bookingType to the matching day count from the user rule. An unknown type, or missing
     * user info or rule, leaves 0. bookingType must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public static int getAdvanceBookingDays(String bookingType) {
        int advanceDays = 0;
        UserInfo currentUserData = GlobalApplication.instance.getUserInfo();

        if (currentUserData != null && currentUserData.getUserRule() != null) {

            switch (bookingType) {
                case "WORKSTATION":
                    advanceDays = currentUserData.getUserRule().getDaysAdvanceWorkstationBooking();
                    break;
                case "SPACE":
                    advanceDays = currentUserData.getUserRule().getDaysAdvanceSpaceBooking();
                    break;
                case "PARKING":
                    // One day is 86,400,000 ms, and integer division truncates: 172,800,000 gives
                    // 2, and 129,600,000 (a day and a half) gives 1.
                    advanceDays = (int) (currentUserData.getUserRule().getAdvanceParkingBooking() / (1000 /* miliseconds */ * 60 /* seconds */ * 60   /* minutes */ * 24  /* hours */));
                    break;
                case "DINNING_AREA":
                    advanceDays = currentUserData.getUserRule().getDaysAdvanceDinningAreaBooking();
                    break;
            }
        }
        return advanceDays;
    }

    /**
     * Checks whether the given time falls on the current date and compares it with now.
     *
     * @param timeStampUtc
     * @param timeZone
     */
    public static boolean isSameDayAndBefore(long timeStampUtc, DateTimeZone timeZone) {

        // now and date both start in timeZone, and date is then derived from timeStampUtc through
        // I. The same-day test also uses timeZone. Only when that test
        // passes is date.e(now) consulted; every other case returns false.
        DateTime now = new DateTime(timeZone);
        DateTime date = new DateTime(timeZone);
        date = date.withMillis(timeStampUtc);

        if (GlobalApplication.isSameDay(date.getMillis(), now.getMillis(), timeZone)) {
            if (date.isBefore(now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if both timestamps fall on the same date in the given zone.
     *
     * @param first  the first date argument
     * @param second the second date argument
     */
    public static boolean isSameDay(long first, long second, DateTimeZone zone) {

        // Both instants go through R with the same zone, and the day counts as equal only when
        // r(), q() and k() all match.
        DateTime dateTimeValueNew = new DateTime(first).withZone(zone);
        DateTime dateTimeValueOld = new DateTime(second).withZone(zone);

        return dateTimeValueNew.getYear() == dateTimeValueOld.getYear() && dateTimeValueNew.getMonthOfYear() == dateTimeValueOld.getMonthOfYear() && dateTimeValueNew.getDayOfMonth() == dateTimeValueOld.getDayOfMonth();
    }

    public static boolean isSmartParkingRoutineDue(DateTimeZone timeZone) {
        // Reads MODULES_ORGANIZATION from d_2.a on every call, rather than from userInfo, and
        // returns false unless automatic smart parking is enabled.
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

        if (modulesOrganization != null && modulesOrganization.getSmartParkingConfig() != null && modulesOrganization.getSmartParkingConfig().getEnableParkingAutomatic()) {
            DateTime myCurrentDateTime = new DateTime(timeZone);

            // getRoutine2ExecutionTimeMs() goes through String.valueOf and Integer.parseInt, so it
            // must fit in an int; a larger value throws NumberFormatException. The millisecond
            // value from J(...).a() is then checked by isSameDayAndBefore in the same zone.
            long milisSecond2ExecutionTimeUserZone = myCurrentDateTime
                    .withMillisOfDay(Integer.parseInt(String.valueOf(modulesOrganization.getSmartParkingConfig().getRoutine2ExecutionTimeMs())))
                    .getMillis();

            return GlobalApplication.isSameDayAndBefore(milisSecond2ExecutionTimeUserZone, timeZone);
        }
        return false;
    }

    /**
     * Returns the multiplier of the first range whose inclusive bounds contain advanceBookings, or
     * 0 if none does. With ranges 0-5:1;6-10:2, an input of 7 gives 2, 5 gives 1, and 11 gives 0.
     * The ranges are parsed again from userResources on every call.
     */
    public static int getSupervisedBookingValue(int advanceBookings) {
        int multiplyValue = 0;
        ArrayList<SupervisedBookingRange> ranges = parseSupervisedBookingRanges();

        if (ranges.size() > 0) {
            for (SupervisedBookingRange range : ranges) {
                if (advanceBookings >= range.lowerBound && advanceBookings <= range.upperBound) {
                    multiplyValue = range.multiplier;
                    break;
                }
            }
        }
        return multiplyValue;
    }

    /**
     * Scans every range and keeps the upperBound of the last one whose multiplier is at least
     * advanceBookings, or 0 if none qualifies. With 0-5:1;6-10:2, an input of 1 or 2 gives 10, and
     * 3 gives 0.
     */
    public static int getSupervisedBookingLowerBound(int advanceBookings) {
        int minimunRuleBounder = 0;
        ArrayList<SupervisedBookingRange> ranges = parseSupervisedBookingRanges();

        if (ranges.size() > 0) {
            for (SupervisedBookingRange range : ranges) {
                if (advanceBookings <= range.multiplier) {
                    minimunRuleBounder = range.upperBound;
                }
            }
        }
        return minimunRuleBounder;
    }

    // Parses ranges written as "low-high:multiplier" separated by ";"
    public static ArrayList<SupervisedBookingRange> parseSupervisedBookingRanges() {
        // An unset userResources or an empty range string gives an empty list, which makes both
        // callers return 0.
        ArrayList<SupervisedBookingRange> ranges = new ArrayList<>();
        if (GlobalApplication.userResources == null || GlobalApplication.userResources.getSupervisedBookingsRange().equals(""))
            return ranges;

        String ruleRanges = GlobalApplication.userResources.getSupervisedBookingsRange();
        // Entries keep their order from the string, which matters because
        // getSupervisedBookingValue takes the first match and getSupervisedBookingLowerBound takes
        // the last. Each entry needs both a colon and a dash: a missing part throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException, so
        // one bad entry stops the whole parse. Bounds are not compared, so a range such as 5-3
        // never matches.
        String[] splitedRanges = ruleRanges.split(";");

        for (int i = 0; i < splitedRanges.length; i++) {
            String actualRule = splitedRanges[i];

            String bounds = actualRule.split(":")[0];
            String multiValue = actualRule.split(":")[1];

            String boundLow = bounds.split("-")[0];
            String boundHigh = bounds.split("-")[1];
            int boundLowI = Integer.valueOf(boundLow);
            int boundHighI = Integer.valueOf(boundHigh);
            int multi = Integer.valueOf(multiValue);

            SupervisedBookingRange newRange = new SupervisedBookingRange();
            newRange.lowerBound = boundLowI;
            newRange.upperBound = boundHighI;
            newRange.multiplier = multi;

            ranges.add(newRange);
        }
        return ranges;
    }

    // Returns the BSSID of the connected wifi network, or null
    public static String getWifiBssid(Context context) {
        // Reads the BSSID only while the Wi-Fi network reports connected. An empty BSSID, or any
        // exception while reading WifiManager, also ends in null.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi.isConnected()) {
            try {
                WifiInfo connectionInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getBSSID())) {
                    return connectionInfo.getBSSID();
                }
            } catch (Exception e) {
                // Wifi information not available
            }
        }
        return null;
    }

    public static String getDataDirectory() {
        // The returned path ends with a slash, so callers can append a file name directly; it is
        // rebuilt on every call, and nothing here creates the folder.
        String dataPath = instance.getExternalFilesDir(null).getPath();

        dataPath += "/velrazo_3_0/";

        return dataPath;
    }


    public static HashMap getUserBookingsById() {
        // Merges both lists from USERBOOKINGS into one map keyed by booking id, with organizer
        // entries added first. An id present in both lists ends up mapped to its UserIsInvited
        // entry, because the second put replaces the first. The values are of two different types,
        // so callers must check the type. No stored bookings gives an empty map.
        UserBooking bookings = (UserBooking) Hawk.get("USERBOOKINGS");
        HashMap result = new HashMap();
        if (bookings != null) {
            List<UserIsOrganizer> bookingsAsOrganizer = bookings.getUserIsOrganizer();
            List<UserIsInvited> bookingsAsInvited = bookings.getUserIsInvited();

            if (bookingsAsOrganizer != null && bookingsAsOrganizer.size() > 0) {
                for (int i = 0; i < bookingsAsOrganizer.size(); i++) {
                    UserIsOrganizer userIsOrganizer = bookingsAsOrganizer.get(i);
                    result.put(userIsOrganizer.getId(), userIsOrganizer);
                }
            }

            if (bookingsAsInvited != null && bookingsAsInvited.size() > 0) {
                for (int i = 0; i < bookingsAsInvited.size(); i++) {
                    UserIsInvited userIsInvited = bookingsAsInvited.get(i);
                    result.put(userIsInvited.getId(), userIsInvited);
                }
            }
        }
        return result;
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersionName(FragmentActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Counts the entries stored under USERBOOKINGSMULTIPLE for exactly the agendaDate key, so the
     * string must match the stored key format. A null, empty or unknown date gives 0.
     */
    public static int getUserBookingsCount(String agendaDate) {
        if (agendaDate != null && !agendaDate.isEmpty()) {
            HashMap<String, ArrayList> userBooks = (HashMap<String, ArrayList>) Hawk.
                    get("USERBOOKINGSMULTIPLE", null);
            if (userBooks != null && userBooks.containsKey(agendaDate)) {
                return userBooks.get(agendaDate).size();
            }
        }
        return 0;
    }

    /**
     * Takes the tint off a recycled check box, so that its own state drawable shows again.
     */
    public static void clearTint(androidx.appcompat.widget.AppCompatCheckBox checkBox) {
        checkBox.setSupportButtonTintList(null);
    }

    /**
     * Background of a contact's favourite toggle: the check box drawable in the organisation's
     * primary colour, or its black version when the organisation has its own colours.
     */
    public static android.graphics.drawable.Drawable getFavouriteDrawable() {
        if (android.support.v4.media.session.d_2.r()) {
            return GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecheckboxblack);
        }
        android.graphics.drawable.Drawable drawable = GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecheckbox).mutate();
        drawable.setColorFilter(android.support.v4.media.session.d_2.p(), android.graphics.PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static SmartParkingRequestsResponse getPendingSmartParkingRequest(){
        // Returns the first request whose status is PENDING, or whose application date passed
        // through P() equals a reference DateTime built once from now with z(1).P(). The scan
        // keeps list order, so an earlier match wins. A missing or empty list returns null.
        ArrayList<SmartParkingRequestsResponse> smartParkingRequestsResponse = (ArrayList<SmartParkingRequestsResponse>) Hawk.get("SMART_PARKING_REQUESTS", null);

        if(smartParkingRequestsResponse != null && !smartParkingRequestsResponse.isEmpty()){
            DateTime dateTime = new DateTime().plusDays(1).withTimeAtStartOfDay();
            for (SmartParkingRequestsResponse s: smartParkingRequestsResponse) {
                SmartParkingApplicationsView smartParkingView = s.getSmartParkingApplicationsView();
                boolean appliedForTomorrow = new DateTime(smartParkingView.getApplicationDate()).withTimeAtStartOfDay().equals(dateTime);
                if(("PENDING".equals(smartParkingView.getStatus())) || appliedForTomorrow){
                    return s;
                }
            }
        }
        return null;
    }

}
