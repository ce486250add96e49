/*
 * Runs the main tabbed screen of the app and drives the signed-in session from it. Each fetch
 * method reads the stored AUTHTOKEN from Hawk and enqueues one request on apiService with a
 * callback object bound to this activity; several callback classes take a mode number that picks
 * what they do with the response. Bookings are cached in Hawk under USERBOOKINGS, with JSON lists
 * per recurrent id under USERBOOKINGSRECURRENT, and device alarms are keyed by strings that start
 * with the booking id, so every cache change here also removes or reschedules alarms. onResume
 * uses resultPending and a stored timestamp to choose between reloading the auth configuration and
 * running the policy, deep-link and permission checks. Progress, full-screen loading and error
 * dialogs are pushed onto the main thread, and flags keep a second copy from being shown.
 */
package com.selrivio.b2b.ui.activities;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypeRequest;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.data.models.getuserbookings.response.UserBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfoEdit;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.notifications.AlarmReceiver;
import com.selrivio.b2b.notifications.MessageReceivingService;
import com.selrivio.b2b.ui.auxiliary.BottomBar;
import com.selrivio.b2b.ui.auxiliary.TabItemView;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.FullScreenLoadingFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import androidx.core.app.ActivityCompat;
import app.alarm.AlarmHelper;
import api.client.BookingApi;
import app.booking.BookingEvent;
import booking.BookingEventListener;
import app.calendar.ItemStyleFlags;
import calendar.TaskSuccessHandler;
import config.RegistrationConfig;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.BookingsRefreshEvent;
import app.holder.OpenBookingEvent;
import app.holder.CodeHolder;
import events.ReloadConfigEvent;
import navigation.MainNavigator;
import app.dispatch.ApiClientFactory;
import session.CurrentUserCallback;
import tabs.MyBookingsTabFragment;
import tabs.HomeTabFragment;
import tabs.SettingsTabFragment;
import tabs.OtherTabFragment;
import com.google.android.gms.tasks.Task;
import app.util.BookingUtils;
import app.util.DictionaryDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements MainNavigator and BookingEventListener, so code that holds either interface reaches
 * the public methods below. Nearly all instance methods here start an asynchronous request and
 * return at once; their results come back later through the callback classes.
 */
public class MainActivity extends SupportActivity implements MainNavigator, BookingEventListener {

    public static final int defaultRequestCode = 0;
    /**
     * Bound by ButterKnife.bind in onCreate after setContentView, and null before that. Some
     * methods look the bar up again with findViewById instead of using this field.
     */
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * Created in onCreate by ApiClientFactory. Every fetch method enqueues on it, so none of them
     * may run before onCreate.
     */
    public BookingApi apiService;
    /**
     * showProgressDialog overwrites this with the fragment found under the tag "progressDialog",
     * or with a new one, so the instance made in onCreate is replaced on the first show.
     * dismissLoading sets it back to null.
     */
    public ProgressDialogFragment progressDialog;
    /**
     * Looked up under the tag "FullScreenLoadingFragment" before it is reused, so a loader
     * restored by the fragment manager after recreation is found again rather than duplicated.
     */
    public FullScreenLoadingFragment fullScreenLoading;
    /**
     * Created in onCreate with the argument 1 and not read anywhere else in this class.
     */
    public ItemStyleFlags sessionHelper;
    /**
     * Five slots that line up with the five bottom-bar tabs added in onCreate. Slot 2, the scanner
     * tab, always stays null because no fragment is created or looked up for it.
     */
    public final SupportFragment[] tabFragments = new SupportFragment[5];
    /**
     * onStop unbinds the message service only while this is true, and then clears it.
     */
    public boolean isServiceBound = false;
    public MessageReceivingService messageService;
    /**
     * Set to false once a progress dialog is added, and back to true by dismissLoading. This way
     * repeated setLoading(true) calls while one dialog is visible add no second dialog.
     */
    public boolean canShowProgress = true;
    /**
     * Guards showFullScreenLoading: it is set to false after the loader is added, so later calls
     * skip adding another one.
     */
    public boolean canShowFullScreen = true;
    /**
     * Its activity field is the activity passed to the POST_NOTIFICATIONS check and request in
     * checkPoliciesAndPermissions.
     */
    public ParkingResponseCallback notificationPermissions;
    /**
     * Set by permission and activity results, and by the terms-cancel path before logout. While it
     * is true, onResume skips the timed auth-config reload and checkPoliciesAndPermissions skips
     * its policy, deep-link and permission steps. onResume clears it after that check.
     */
    public boolean resultPending = false;
    public final MessageServiceConnection serviceConnection = new MessageServiceConnection(this);
    /**
     * Cast to SingleAccountPublicClientApplication wherever it is used. logout checks it for null
     * and, if it is null, clears the login flags instead of calling MSAL sign-out.
     */
    public ISingleAccountPublicClientApplication msalClient;
    /**
     * Used for Google sign-out in logout and by trySilentGoogleSignIn, which does nothing while
     * this is null.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Builds Google OAuth scope names from the stored auth type's configured scopes. It strips
     * "userinfo.", splits on ";", lowercases, and prefixes every scope except "email" and
     * "profile" with the Google scope base URL. For example,
     * "userinfo.email;userinfo.profile;Calendar" becomes "email;profile;Calendar", then "email;
     * profile; calendar", then the array email, profile, prefix+calendar. AUTHTYPE must already be
     * stored in Hawk.
     */
    public static String[] getAuthScopes() {
        AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
        String scops = authType.getConfig().getScopes().replace("userinfo.", "");
        // Splitting on "; " after this replacement still works when the stored text has no space
        // after each semicolon.
        scops = scops.replace(";", "; ");
        scops = scops.toLowerCase();
        String[] scs = scops.split("; ");
        String[] tempArray = {"email", "profile"};
        for (int i = 0; i < scs.length; i++) {
            if (!scs[i].equals(tempArray[0]) && !scs[i].equals(tempArray[1])) {
                scs[i] = "https://www.googleapis.com/auth/" + scs[i];
            }
        }
        return scs;
    }

    /**
     * Builds the scope array for the MSAL token calls. It puts "email " in front of the configured
     * scopes, turns ";" into spaces, lowercases the result and splits on single spaces. For
     * example, "User.Read;Calendars.Read" gives email, user.read, calendars.read. Two spaces in a
     * row would give an empty element.
     */
    public static String[] getScopeList() {
        AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
        String scopes = "email " + authType.getConfig().getScopes();
        scopes = scopes.replace(";", " ");
        scopes = scopes.toLowerCase();
        String[] scs = scopes.split(" ");
        return scs;
    }

    /**
     * Removes every stored alarm whose saved name starts with the booking's id. scheduleAlarm
     * builds those names as id#type#millis#timeBooked, so a single prefix test catches the start,
     * end, check-in and expiration alarms of one booking. The method does nothing when no alarm
     * map is stored.
     */
    public static void cancelBookingAlarm(BookingEvent bookingEvent) {
        HashMap hash = AlarmHelper.loadAlarmIds();
        if (hash != null) {
            String id = bookingEvent.getId();
            for (Map.Entry<Integer, String> entry : ((HashMap<Integer, String>) hash).entrySet()) {
                if (entry.getValue().startsWith(id)) {
                    int alarmId = entry.getKey();
                    AlarmHelper.removeAlarmId(alarmId);
                }
            }
        }
    }

    /**
     * Asks Firebase for a messaging token only if none was registered yet (stored timestamp 0) or
     * if more than RegistrationConfig.TOKEN_REFRESH_INTERVAL milliseconds have passed since the
     * last one. The completion is handled by MainActivityNotificationCallback. Otherwise it logs
     * the skip and goes straight on to fetchLocalizedSettings, so startup continues on both paths.
     */
    public static void registerFcmToken(MainActivity activity) {
        long lastRegisterTimestamp = (Long) com.orhanobut.hawk.Hawk.get("LAST_REGISTER_TIMESTAMP_KEY ", 0L);
        long currentTimeMillis = System.currentTimeMillis();

        if (lastRegisterTimestamp == 0L || (currentTimeMillis - lastRegisterTimestamp) > RegistrationConfig.TOKEN_REFRESH_INTERVAL) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new MainActivityNotificationCallback(activity));
        } else {
            Log.i("MainActivity", "Omitiendo el registro del token. Han pasado menos de 15 días. Último registro: " + lastRegisterTimestamp);

            activity.fetchLocalizedSettings();
        }
    }

    /**
     * Files a working-status exception into a three-level map: resource id, then exception type,
     * then exception id. Missing inner maps are created on first use. For example, two exceptions
     * with ids e1 and e2, both of type T for resource R, end up as R to T to a map holding e1 and
     * e2. An exception with an id already present replaces the earlier one.
     */
    public static void putWorkingStatus(MainActivity activity, UserWorkingStatusException userWorkingStatusException, HashMap userWorkingTypes, String resourceId) {

        HashMap values = (HashMap) userWorkingTypes.get(resourceId);
        if (values == null) {
            values = new HashMap();
            HashMap values2 = new HashMap();
            values2.put(userWorkingStatusException.getId(), userWorkingStatusException);
            values.put(userWorkingStatusException.getType(), values2);
            userWorkingTypes.put(resourceId, values);
        } else {
            HashMap values2 = (HashMap) values.get(userWorkingStatusException.getType());
            if (values2 == null) {
                values2 = new HashMap();
                values.put(userWorkingStatusException.getType(), values2);
            }
            values2.put(userWorkingStatusException.getId(), userWorkingStatusException);
        }
    }

    /**
     * Turns an MSAL failure into the matching dialog. A client error meaning no account or no
     * tokens gets template 2002, a non-cancelable dialog that offers logout. Other client errors
     * and service errors get template 2000, the retry dialog. When user interaction is required,
     * it starts an interactive token request instead. Each dialog message ends with the MSAL error
     * code in parentheses.
     */
    public static void handleMsalException(MainActivity activity, MsalException exception) {
        try {
            if (exception instanceof MsalClientException) {
                if (exception.getErrorCode().equals("no_current_account") || exception.getErrorCode().equals("no_tokens_found")) {
                    activity.showAuthErrorDialog(2002, activity.getResources().getString(R.string.autenticacion_necesaria), activity.getResources().getString(R.string.autenticacion_necesaria_desc) + " (" + exception.getErrorCode() + ")");
                } else {
                    activity.showAuthErrorDialog(2000, null, activity.getResources().getString(R.string.error_msal_2) + " (" + exception.getErrorCode() + ")");
                }
            } else if (exception instanceof MsalServiceException) {
                activity.showAuthErrorDialog(2000, null, activity.getResources().getString(R.string.error_msal_2) + " (" + exception.getErrorCode() + ")");
            } else if (exception instanceof MsalUiRequiredException) {
                // The interactive request reuses getScopeList and reports to
                // InteractiveTokenCallback. If starting it throws, for example when msalClient is
                // null, the generic retry dialog is shown instead.
                try {
                    ((SingleAccountPublicClientApplication) activity.msalClient).acquireToken(activity, MainActivity.getScopeList(), new InteractiveTokenCallback(activity));
                } catch (Exception e) {
                    activity.showAuthErrorDialog(2000, null, activity.getResources().getString(R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")");
                }
            }
        } catch (Exception e) {
            // Catches anything thrown while building the dialogs above, such as a failed resource
            // lookup, and falls back to the generic retry dialog with an empty code.
            activity.showAuthErrorDialog(2000, null, activity.getResources().getString(R.string.dialog_title_desc) + " ( )");
        }
    }

    /**
     * Names the alarm id#type#millis#timeBooked and puts that name into the intent's "alarm" extra
     * before scheduling. For example, booking b1 with a start alarm at 1000 and a booked time of
     * 2000 gives "b1#start#1000#2000". cancelBookingAlarm and the removeAlarmsContaining calls
     * find alarms by this name.
     */
    public static void scheduleAlarm(Context ctx, String id, Intent intent, String type, long millis, long timeBooked) {
        String intentName = id + "#" + type + "#" + millis + "#" + timeBooked;
        intent.putExtra("alarm", intentName);
        AlarmHelper.scheduleAlarm(ctx, intent, intentName, millis, false);
    }
    /**
     * Appends the booking to the list stored in result under its recurrent id, and creates that
     * list on first sight. Bookings with a null or empty recurrent id are left out. The put is
     * what stores a newly created list; for an existing list it only writes back the same
     * reference.
     */
    public static void groupByRecurrentId (BookingEvent element, HashMap result) {
        if (element.getRecurrentId() != null && !element.getRecurrentId().isEmpty()) {
            ArrayList<BookingEvent> arrayElement;

            if (!result.containsKey(element.getRecurrentId())) {
                arrayElement = new ArrayList<>();
            } else {
                arrayElement = (ArrayList<BookingEvent>) result.get(element.getRecurrentId());
            }
            arrayElement.add(element);
            result.put(element.getRecurrentId(), arrayElement);
        }
    }
    /**
     * Marks overlapping SPACE bookings as conflicting by comparing every ordered pair, which takes
     * quadratic time in the list size. Only book's status is checked against the list PENDING,
     * CONFIRMED, SYNC_OUTLOOK, EXPIRED, and the inner test then also requires both statuses to
     * differ from EXPIRED. Flags are only ever set to true here, never cleared, so stale flags
     * from an earlier pass remain.
     */
    public static void markSpaceConflicts (ArrayList<BookingEvent> bookings) {
        for (int i = 0; i < bookings.size(); i++) {
            BookingEvent book = bookings.get(i);
            if (book.getResourceType().equals("SPACE")) {
                for (int j = 0; j < bookings.size(); j++) {
                    BookingEvent aux = bookings.get(j);
                    if (!book.getId().equals(aux.getId()) && aux.getResourceType().equals("SPACE")) {
                        // The overlap test is strict. For example, bookings from 10 to 20 and from
                        // 15 to 25 overlap, but bookings from 10 to 20 and from 20 to 30 do not,
                        // because 20 > 20 is false.
                        if ((book.getStatus().equals("PENDING") || book.getStatus().equals("CONFIRMED") || book.getStatus().equals("SYNC_OUTLOOK") || book.getStatus().equals("EXPIRED")) && book.getEndDate() > aux.getStartDate() && book.getStartDate() < aux.getEndDate()) {
                            Log.i("AUX", "AUX: " + aux.getStatus() + " BOOK: " + book.getStatus());
                            if ((!aux.getStatus().equals("EXPIRED") && !book.getStatus().equals("EXPIRED")) || (!book.getStatus().equals("EXPIRED") && !aux.getStatus().equals("EXPIRED"))) {
                                aux.setConflict(true);
                                book.setConflict(true);
                                bookings.set(i, book);
                                bookings.set(j, aux);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Schedules up to four alarms for one booking, and only when user preferences exist and
     * booking-update pushes are enabled. Each alarm is scheduled only if its time is still in the
     * future. The start and end alarms fire the configured number of minutes before start and end,
     * check-in fires 5 minutes before start, and expiration fires at expirationTime when the
     * status is not CONFIRMED.
     */
    public static void scheduleBookingAlarms(Context ctx, String id, long startDate, long endDate, long expirationTime, String status, Intent intent) {
        UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
        if (preferences != null && preferences.isPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE()) {
            int startOffset = preferences.getTIMER_START_BOOKING();
            int endOffset = preferences.getTIMER_END_BOOKING();
            BaseDateTime startBooking = new DateTime(startDate).minusMinutes(startOffset);
            BaseDateTime endBooking = new DateTime(endDate).minusMinutes(endOffset);
            BaseDateTime checkInBooking = new DateTime(startDate).minusMinutes(5);
            BaseDateTime expirationBooking = new DateTime(expirationTime);
            if (new DateTime().getMillis() < startBooking.getMillis()) {
                scheduleAlarm(ctx, id, intent, "start", startBooking.getMillis(), startDate);
            }
            // The end alarm is skipped when the booking is no longer than the end offset. For
            // example, a 60-minute booking with a 10-minute offset gets an alarm 50 minutes in,
            // but a 5-minute booking with that offset gets none.
            if (new DateTime().getMillis() < endBooking.getMillis() && (endDate - startDate > endOffset * 60 * 1000)) {
                scheduleAlarm(ctx, id, intent, "end", endBooking.getMillis(), endDate);
            }
            if (new DateTime().getMillis() < checkInBooking.getMillis()) {
                scheduleAlarm(ctx, id, intent, "checkin", checkInBooking.getMillis(), startDate);
            }
            if (!status.equals("CONFIRMED") && new DateTime().getMillis() < expirationBooking.getMillis()) {
                scheduleAlarm(ctx, id, intent, "expiration", expirationBooking.getMillis(), startDate);
            }
        }
    }

    /**
     * Deletes children first, because File.delete removes a directory only when it is empty.
     * Results of delete are ignored, so a file that cannot be removed is left in place silently.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File subFile : file.listFiles()) {
                deleteRecursively(subFile);
            }
        }
        file.delete();
    }

    /**
     * Streams a download body into the app data directory in 4096-byte chunks, under the last path
     * segment of dictionaryDownload.owner. The directory string is joined to the name with no
     * separator added, and an existing file with that name is truncated and overwritten. The
     * method returns false on any IOException, including one thrown while closing the streams.
     */
    public static boolean writeResponseToFile(ResponseBody body, DictionaryDownload dictionaryDownload) {
        try {
            String fileName = new File((String) dictionaryDownload.owner).getName();
            String filePath = GlobalApplication.getDataDirectory() + fileName;
            File futureStudioIconFile = new File(filePath);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                @SuppressWarnings("unused") long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // This true is returned only if both close calls in the finally block succeed. An
                // exception thrown there replaces the return value and reaches the outer catch,
                // which returns false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requests resource info for resourcesId[index] and passes the whole list and the index to
     * ResourceInfoCallback. index must be within bounds, and AUTHTOKEN must be stored, since its
     * token is read without a null check.
     */
    public final void syncResourceAt(ArrayList<String> resourcesId, int index) {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String id = resourcesId.get(index);
        apiService.getResourceInfo("Bearer " + auToken.getToken(), "ANDROID/3.11.7", id).enqueue(new ResourceInfoCallback(this, id, index, resourcesId));
    }

    /**
     * Despite its name, this enqueues the fixed-workstation request, handled by
     * MultiModeResponseCallback in mode 0. It shows the progress dialog first only when asked to.
     * onActivityResult calls it when the fixed workstation changed.
     */
    public final void refreshUserBookings(boolean showProgressDialog) {
        if (showProgressDialog) {
            setLoading(true);
        }
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getFixedWorkstation("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new MultiModeResponseCallback(this, showProgressDialog, 0));
    }

    /** Reloads the user's bookings after one changed on another screen: the start's loading chain, with the progress shown. */
    public final void refreshBookings() {
        setLoading(true);
        fetchTodayBookings();
    }

    /** Closes the soft keyboard of the focused view, if one is shown (HomeFragment before its parking dialog). */
    public final void hideKeyboard() {
        android.view.View focused = getCurrentFocus();
        if (focused != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Loads the current user with the device's first configured locale as a language tag, for
     * example "es-ES". The Outlook and social login flags are passed on to CurrentUserCallback,
     * mode 1, so it can handle the response for the login type in use.
     */
    public final void fetchLocalizedSettings() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        Boolean isLoginOutlook = (Boolean) com.orhanobut.hawk.Hawk.get("ISLOGINOUTLOOK", Boolean.FALSE);
        Boolean isSocial = (Boolean) com.orhanobut.hawk.Hawk.get("ISSOCIALLOGIN", Boolean.FALSE);

        Locale locale = GlobalApplication.instance.getResources().getConfiguration().getLocales().get(0);
        apiService.getCurrentUser("Bearer " + auToken.getToken(), "ANDROID/3.11.7", locale.toLanguageTag())
                .enqueue(new CurrentUserCallback(this, isLoginOutlook, isSocial, 1));
    }

    /**
     * Loads the organization configuration. The response is handled by
     * MainActivityResponseCallback2 in mode 2; the same class handles the job-status events in
     * mode 0 and the supervised bookings in mode 1.
     */
    public final void fetchOrganizationModules() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getOrganizationConfiguration("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new MainActivityResponseCallback2(this, 2));
    }

    /**
     * Enqueues the smart parking requests call with a null third argument.
     * MainActivityNotificationCallback handles it; that class also receives the Firebase token
     * result in registerFcmToken and the Google sign-out failure in logout.
     */
    public final void fetchAccountInfo() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getSmartParkingRequests("Bearer " + auToken.getToken(), "ANDROID/3.11.7", null).enqueue(new MainActivityNotificationCallback(this));
    }

    /**
     * Shows the progress dialog and loads the supervised bookings, handled by
     * MainActivityResponseCallback2 in mode 1.
     */
    public final void fetchUserProfile() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        setLoading(true);
        apiService.getSupervisedBookings("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new MainActivityResponseCallback2(this, 1));
    }

    public final void fetchTodayBookings() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        // The range runs from the start of today to the start of tomorrow in the default time
        // zone, formatted yyyy-MM-dd. For a call made at any time on day D, the request carries D
        // and D+1.
        String currentDate = BookingUtils.formatDateWithPattern(new DateTime().withTimeAtStartOfDay(), "yyyy-MM-dd");
        String tomorrowDate = BookingUtils.formatDateWithPattern(new DateTime().plusDays(1).withTimeAtStartOfDay(), "yyyy-MM-dd");
        apiService.getUserBookings("Bearer " + auToken.getToken(), "ANDROID/3.11.7", currentDate, tomorrowDate).enqueue(new MainActivityLoadCallback(this));
    }

    /**
     * Despite its name, this enqueues the parking cessions request, handled by CessionsCallback.
     * showProgressDialog both shows the dialog here and is passed on to the callback.
     */
    public final void fetchUserWorkingStatus(boolean showProgressDialog) {
        if (showProgressDialog) {
            setLoading(true);
        }
        final AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getParkingCessions("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new CessionsCallback(this, showProgressDialog));
    }

    /**
     * Loads the user's fixed parking slot. onActivityResult calls it with true when the changed
     * resource is that slot.
     */
    public final void fetchFixedParkingSlot(boolean showProgressDialog) {
        if (showProgressDialog) {
            setLoading(true);
        }
        final AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getMyFixedParkingSlot("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new FixedSlotCallback(this, showProgressDialog));
    }

    public final void fetchYearBookings() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        // Covers three calendar years: for current year Y, the range is from (Y-1)-01-01 to
        // (Y+1)-12-31, built as plain strings so no date formatting is involved.
        String yearBefore = (new DateTime().getYear() - 1) + "-" + "01" + "-" + "01";
        String yearEnd = (new DateTime().getYear() + 1) + "-" + "12" + "-" + "31";
        apiService.getUserJobStatusEvents("Bearer " + auToken.getToken(), "ANDROID/3.11.7", yearBefore, yearEnd).enqueue(new MainActivityResponseCallback2(this, 0));
    }

    /**
     * Despite its name, this enqueues the user preferences request, handled by
     * MainActivityCallback; the same class is set as the bottom-bar tab listener in onCreate.
     * syncFixedResources calls it when there are no resources to sync.
     */
    public final void fetchPendingEvents() {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        apiService.getUserPreferences("Bearer " + auToken.getToken(), "ANDROID/3.11.7").enqueue(new MainActivityCallback(this));
    }
    public final BottomBar getBottomBar() {
        return mBottomBar;
    }

    public final void hideBottomBarIfVisible() {
        // Looks the bar up again rather than using the bound field. The visibility test keeps
        // repeated calls from replaying the hide animation.
        BottomBar mBottomBar = findViewById(R.id.bottomBar);
        if (mBottomBar.getVisibility() == View.VISIBLE) {
            animateBottomBar(false);
        }
    }

    /**
     * Handles the dialog codes used by the error dialogs. 2000 reloads the auth config, 2001
     * closes the activity, 2002 logs out, 2003 opens the terms screen under request code 105, 2004
     * resets the dictionaries date and reloads, and 2005 opens the store page. Any other code only
     * dismisses the dialog.
     */
    public final void onDialogButtonClicked(DialogInterface dialog, int i) {
        if (dialog != null)
            dialog.dismiss();

            switch (i) {
            case 2000:
                fetchAuthConfig();
                break;
            case 2001:
                finish();
                break;
            case 2002:
                logout();
                break;
            case 2003:
                Intent intent = new Intent(MainActivity.this, TermsAndConditionsActivity.class);
                this.startActivityForResult(intent, 105);
                break;
            // When no resources are cached, an empty UserResources is created so the date can
            // still be set to 0 before the auth config is reloaded.
            case 2004:
                UserResources userResources = GlobalApplication.userResources;
                if (userResources == null) {
                    userResources = new UserResources();
                }
                userResources.setDictionariesDate(0L);
                GlobalApplication.userResources = userResources;
                fetchAuthConfig();
                break;
            case 2005:
                openPlayStore();
                break;
        }
    }

    /**
     * Collects the ids of resources whose floor is not in the cached buildings map: the fixed
     * workstation, the fixed parking slot, then the resource of every cached booking. When no map
     * is cached, all of them are collected, and a resource with a null floor is skipped while a
     * map exists. If any ids are found, syncing starts at index 0; otherwise it goes straight to
     * fetchPendingEvents.
     */
    public final void syncFixedResources() {

        final ArrayList< String > resourcesId = new ArrayList< String >();
        HashMap pinfos = GlobalApplication.cachedBuildingsById;
        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
        // The workstation is matched on getFloorId, while the parking slot and the bookings are
        // matched on getFloor().getId().
        if (fixedWorkstation != null && fixedWorkstation.getWorkstation() != null && (pinfos == null || (fixedWorkstation.getWorkstation().getFloor() != null && ! pinfos.containsKey(fixedWorkstation.getWorkstation()
                                                                                                                                                                      .getFloorId())))) {
            resourcesId.add(fixedWorkstation.getWorkstation().getId());
        }
        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
        if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null && (pinfos == null || (fixedParkingSlot.getParkingSlot()
                                                                                            .getFloor() != null && ! pinfos.containsKey(fixedParkingSlot.getParkingSlot()
                                                                                                                                                .getFloor()
                                                                                                                                                .getId())))) {
            resourcesId.add(fixedParkingSlot.getParkingSlot().getId());
        }

        for (BookingEvent bookingEvent : (Collection< BookingEvent >) GlobalApplication.getUserBookingsById().values()) {
                // Only this loop checks for ids already in the list, so a booking on the fixed
                // workstation or parking slot does not add that id a second time.
                if (! resourcesId.contains(bookingEvent.getResource().getId()) && (pinfos == null || (bookingEvent.getResource().getFloor() != null && ! pinfos.containsKey(bookingEvent.getResource().getFloor().getId())))) {
                    resourcesId.add(bookingEvent.getResource().getId());
                }

        }

        if (resourcesId.size() > 0) {
            syncResourceAt(resourcesId, 0);
        } else {
            fetchPendingEvents();
        }

    }

    /**
     * Shows the progress dialog and loads the blacklisted dates. MainActivityMultiCallback handles
     * it in mode 2; in this class, mode 0 is the social token refresh, mode 1 the server logout
     * and mode 3 a cancelled silent sign-in.
     */
    public final void fetchBlacklistDates() {
        setLoading(true);
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getBlacklistDates("Bearer " + authToken.getToken(), "ANDROID/3.11.7").enqueue(new MainActivityMultiCallback(this, 2));

    }

    /**
     * Signs out in a way that matches how the user logged in. For Outlook or Microsoft, it uses
     * MSAL sign-out; for other social logins, Google sign-out; otherwise it calls the server
     * logout endpoint. When there is no usable session token, LogoutTask runs without a server
     * call.
     */
    public final void logout() {
        Boolean isLoginOutlook = (Boolean) com.orhanobut.hawk.Hawk.get("ISLOGINOUTLOOK", Boolean.FALSE);
        Boolean isSocial = (Boolean) com.orhanobut.hawk.Hawk.get("ISSOCIALLOGIN", Boolean.FALSE);
        setLoading(true);
        if (isLoginOutlook || isSocial) {
            AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
            if (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name())) {
                if (msalClient != null) {
                    ((SingleAccountPublicClientApplication) msalClient).signOut(new LogOutCallback(this, 1));
                } else {
                    // With no MSAL client, the flags are cleared and logout runs again. It then
                    // takes the server-logout branch, so the recursion ends after one more call.
                    com.orhanobut.hawk.Hawk.put("ISLOGINOUTLOOK", false);
                    com.orhanobut.hawk.Hawk.put("ISSOCIALLOGIN", false);

                    logout();
                }
            } else {
                setLoading(true);
                Task task = googleSignInClient.signOut();

                task.addOnSuccessListener(this, new GoogleSignOutListener(this));
                task.addOnFailureListener(this, new MainActivityNotificationCallback(this));

            }
        } else {
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            String refreshToken = (String) com.orhanobut.hawk.Hawk.get("TOKENNOTIFICATION");
            if (authToken == null || authToken.getToken() == null) {
                new LogoutTask(this).execute();
            } else {
                // The stored notification token is sent along with the bearer token, and
                // MainActivityMultiCallback handles the response in mode 1.
                apiService.logout("Bearer " + authToken.getToken(), "ANDROID/3.11.7", refreshToken).enqueue(new MainActivityMultiCallback(this, 1));

            }
        }
    }

    /**
     * Slides the bottom bar and its image view together: slide_up with VISIBLE when showing,
     * slide_down with GONE when hiding. Visibility is set before the animation starts, and both
     * views run the same Animation instance. AnimationEndEventListener receives the show flag when
     * the animation ends.
     */
    public final void animateBottomBar(boolean show) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        int visibility = View.GONE;

        if (show) {

            animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);

            visibility = View.VISIBLE;

        }

        animation.setAnimationListener(new AnimationEndEventListener(this, show));

        BottomBar bb = (BottomBar) findViewById(R.id.bottomBar);

        ImageView img = (ImageView) findViewById(R.id.bottomBar_imageview);

        bb.setVisibility(visibility);

        bb.startAnimation(animation);

        img.setVisibility(visibility);

        img.startAnimation(animation);

    }

    /**
     * Replaces the cached copy of a changed booking, matched by id in the organizer or invited
     * list. The cache is saved, then every alarm whose name contains the id is removed and the
     * alarms are scheduled again from the new data. USERBOOKINGS and USERBOOKINGSRECURRENT must
     * both be stored, because neither is checked for null.
     */
    public final void updateBooking(BookingEvent bookingEvent) {

        if (bookingEvent != null) {
            UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");
            if (bookingEvent instanceof UserIsOrganizer) {
                List< UserIsOrganizer > organizerList = userBooking.getUserIsOrganizer();
                for (int i = 0; i < organizerList.size(); i++) {
                    if (organizerList.get(i).getId().equals(bookingEvent.getId())) {
                        organizerList.set(i, (UserIsOrganizer) bookingEvent);
                        break;
                    }
                }
                userBooking.setUserIsOrganizer(organizerList);
            }
            if (bookingEvent instanceof UserIsInvited) {
                List< UserIsInvited > invitedList = userBooking.getUserIsInvited();
                for (int i = 0; i < invitedList.size(); i++) {
                    if (invitedList.get(i).getId().equals(bookingEvent.getId())) {
                        invitedList.set(i, (UserIsInvited) bookingEvent);
                        break;
                    }
                }
            }

            com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);

            Intent intent = new Intent(this, AlarmReceiver.class);

            AlarmHelper.removeAlarmsContaining(bookingEvent.getId());

            // The recurrent map is looked up with the booking's own id here. An entry is dropped
            // and saved only if that key exists.
            HashMap recurrentMap = (HashMap) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT");
            if (recurrentMap.containsKey(bookingEvent.getId())) {
                recurrentMap.remove(bookingEvent.getId());
                com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", recurrentMap);
            }

            scheduleBookingAlarmsFor(bookingEvent, intent);

        }

    }

    public final void selectHomeTab() {
        // Index 0 is the home tab because onCreate adds the tabs in the order home, bookings,
        // scanner, search, profile.
        mBottomBar.setCurrentItem(0);
    }

    public boolean settingsChanged;

    /**
     * Only stores the flag; nothing in this class reads settingsChanged.
     */
    public final void setSettingsChanged(boolean changed) {
        this.settingsChanged = changed;
    }

    /**
     * Opens the store app through the market scheme first. If no app can handle that intent, it
     * opens the store's web page for the same package instead.
     */
    public final void openPlayStore() {
        final String appPackageName = this.getPackageName();
        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shows the progress dialog and asks the server for a new session token. For Outlook or social
     * logins, it sends the last provider token, empty if none is stored, and
     * MainActivityMultiCallback handles the reply in mode 0. Otherwise it sends null and
     * RefreshTokenCallback handles the reply.
     */
    public final void refreshAuthToken() {
        setLoading(true);
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        Log.i("LLAMADAS", "REFRESHTOKEN ENQUEUE");
        Boolean isLoginOutlook = (Boolean) com.orhanobut.hawk.Hawk.get("ISLOGINOUTLOOK", Boolean.FALSE);
        Boolean isSocial = (Boolean) com.orhanobut.hawk.Hawk.get("ISSOCIALLOGIN", Boolean.FALSE);

        if (isLoginOutlook || isSocial) {
            String lastTokenOutlook = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
            apiService.refreshToken("Bearer " + auToken.getToken(), "ANDROID/3.11.7", lastTokenOutlook).enqueue(new MainActivityMultiCallback(this, 0));

        } else {
            apiService.refreshToken("Bearer " + auToken.getToken(), "ANDROID/3.11.7", null).enqueue(new RefreshTokenCallback(this));

        }
    }

    /**
     * Sorts an error response into one of three outcomes. A null error body, a body that is not
     * JSON or has no "message" field, and an unknown message all show the login screen. The
     * version-not-supported message starts ActivityTaskCallback in mode 0. A known status with a
     * non-empty description shows the status dialog. Nothing happens once the activity is
     * finishing.
     */
    public final void handleErrorResponse(Response< ? > response, Bundle logMsg) {
        if (! isFinishing()) {
            try {
                if (response.errorBody() == null) {
                    showLoginScreen();
                } else {
                    // An OkHttp body can be read only once, so this call consumes it. When logMsg
                    // is given, the message is copied into it under "messageerrorbody".
                    JSONObject obj = new JSONObject(response.errorBody().string());
                    String errorBodyMessage = obj.getString("message");
                    if (logMsg != null) {
                        logMsg.putString("messageerrorbody", errorBodyMessage);
                    }
                    if (errorBodyMessage.equals("3021-VERSION_NOT_SUPPORTED")) {
                        // Wrapping the runnable in a Thread only makes it a Runnable.
                        // runOnUiThread calls run on the main thread, and no separate thread is
                        // started.
                        runOnUiThread(new Thread(new ActivityTaskCallback(0, this)));
                    } else if (ErrorCode.getStatusErrorFromMessage(errorBodyMessage) != null && ! ErrorCode.getStatusErrorFromMessage(errorBodyMessage).getDescription().equals("")) {
                        showStatusDialog(ErrorCode.getStatusTitle(errorBodyMessage), ErrorCode.getStatusWithoutErrorCode(errorBodyMessage), ErrorCode.getStatusDetails(errorBodyMessage));
                    } else {
                        showLoginScreen();
                    }
                }
            } catch (Exception e) {
                showLoginScreen();
            }
        }
    }

    /**
     * Forwards the report fields to BookingUtils.sendBugReport through the same apiService.
     */
    public final void logEvent(String userMail, String errortitle, String request, String response) {
        BookingUtils.sendBugReport(apiService, userMail, errortitle, request, response);
    }


    public final void showBottomBar() {
        // Looks the bar up by id and animates it in only when it is not already visible, so
        // repeated calls do not restart the animation.
        BottomBar bb = (BottomBar) findViewById(R.id.bottomBar);
        if (bb.getVisibility() != View.VISIBLE) {
            animateBottomBar(true);
        }
    }

    /**
     * Shows the dialog directly when already on the main thread. From any other thread, it posts
     * ActivityStateHolder in mode 0 with the same config. The dialog is skipped on the main thread
     * once the activity is finishing.
     */
    public final void showErrorDialog(final ErrorDialogConfig errorDialogConfig) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (! isFinishing()) {
                CustomErrorDialogFragment.newInstance(errorDialogConfig).show(getSupportFragmentManager(), "CustomDialogFragment");
            }
        } else {
            Runnable runnable = new ActivityStateHolder(this, 0, errorDialogConfig);
            runOnUiThread(new Thread(runnable));
        }
    }

    public final void showLoginScreen() {
        // Always goes through runOnUiThread, which runs the runnable at once when called from the
        // main thread and queues it otherwise.
        runOnUiThread(new Thread(new ClickListenerRegistrationRunnable(this)));
    }

    /**
     * Used by deep-link handling in checkPoliciesAndPermissions when the linked booking id is not
     * in the cache.
     */
    public final void showMissingReservationError() {

        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = this.getResources().getString(R.string.noexistereservaurl);
        errorDialogConfig.message = this.getResources().getString(R.string.descnoexistereservaurl);
        errorDialogConfig.positiveLabel = this.getResources().getString(R.string.accept);
        MainActivity.this.showErrorDialog(errorDialogConfig);

    }

    public final void showUnknownError() {
        runOnUiThread(new Thread(new AccessDeniedDialogRunnable(this)));
    }

    /**
     * Builds a cancelable dialog with only a negative action, ActionClickListener2 in mode 0, and
     * no positive label. The dialog is posted to the main thread unless the activity is finishing.
     */
    public final void showStatusDialog(final String title, final String desc, final String details) {

        final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = desc;
        errorDialogConfig.subtitle = details;
        errorDialogConfig.cancelable = true;
        errorDialogConfig.negativeAction = new ActionClickListener2(0, this);

        if (! isFinishing()) {
            runOnUiThread(new ActivityStateHolder(this, 0, errorDialogConfig));
        }

    }

    /**
     * Adds the full-screen loader at most once, guarded by its tag and canShowFullScreen.
     * fromCheckin sets the loader's cededResourcesVisible flag. Nothing is added once the activity
     * is finishing or destroyed.
     */
    public final void showFullScreenLoading(boolean fromCheckin) {
        FragmentManager fm = getSupportFragmentManager();
        fullScreenLoading = (FullScreenLoadingFragment) fm.findFragmentByTag("FullScreenLoadingFragment");
        if (fullScreenLoading == null && canShowFullScreen && ! isFinishing() && ! isDestroyed()) {
            fullScreenLoading = new FullScreenLoadingFragment();
            fullScreenLoading.setStyle(2, R.style.FullScreenDialog);
            fullScreenLoading.setCancelable(false);
            Bundle args = new Bundle();
            fullScreenLoading.setArguments(args);
            fullScreenLoading.cededResourcesVisible = fromCheckin;

            // After the state is saved, show would throw IllegalStateException, so the loader is
            // added through a transaction committed with state loss allowed.
            if (! fm.isStateSaved()) {
                fullScreenLoading.show(fm, "FullScreenLoadingFragment");
            } else {
                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                ft.add(fullScreenLoading, "FullScreenLoadingFragment");
                ft.commitAllowingStateLoss();
            }
            canShowFullScreen = false;
        }
    }

    /**
     * Adds newly created organizer bookings to the cached list, groups recurring ones, and
     * schedules their alarms. The cache is saved and a BookingsRefreshEvent is posted even when
     * the list is empty. USERBOOKINGS must already be stored.
     */
    public final void addBookingsToCache(List< UserIsOrganizer > userIsOrganizersBooking) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");
        HashMap< String, ArrayList< UserIsOrganizer > > aux = new HashMap< String, ArrayList< UserIsOrganizer > >();
        HashMap< String, String > mapRecurrent = new HashMap< String, String >();
        HashMap mapAux = (HashMap) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT", mapRecurrent);
        if (! userIsOrganizersBooking.isEmpty()) {
            for (int i = 0; i < userIsOrganizersBooking.size(); i++) {
                UserIsOrganizer bookingData = userIsOrganizersBooking.get(i);

                String ressourceType = bookingData.getResourceType();
                // Only PENDING and EXPIRED bookings get the checking flag set. It is true for
                // all-day workstation bookings; otherwise it is true only when the start is within
                // 15 minutes of now, either way. For example, a start at 10:00 checked at 9:50 is
                // 600 s away, so true; checked at 9:40 it is 1200 s away, so false.
                if (bookingData.getStatus().equals("PENDING") || bookingData.getStatus().equals("EXPIRED")) {
                    if (ressourceType.equals("WORKSTATION") && bookingData.isAllDayBooking()) {
                        bookingData.setIsChecking(true);
                    } else {
                        if (isWithin15Minutes(new Date(bookingData.getStartDate()), new Date(System.currentTimeMillis()))) {
                            bookingData.setIsChecking(true);
                        } else {
                            bookingData.setIsChecking(false);
                        }
                    }
                }
                userBooking.getUserIsOrganizer().add(bookingData);

                // aux holds only this batch's bookings, grouped by recurrent id. For each id seen
                // so far in the batch, the stored JSON becomes this batch's list for that id,
                // written with Gson and an explicit ArrayList<UserIsOrganizer> type so it reads
                // back with the same element type.
                if (bookingData.getRecurrentId() != null && (! bookingData.getRecurrentId().equals(""))) {
                    ArrayList< UserIsOrganizer > arrayElement;
                    if (! aux.containsKey(bookingData.getRecurrentId())) {
                        arrayElement = new ArrayList< UserIsOrganizer >();
                    } else {
                        arrayElement = aux.get(bookingData.getRecurrentId());
                    }
                    arrayElement.add(bookingData);
                    aux.put(bookingData.getRecurrentId(), arrayElement);
                    Gson gson = new Gson();
                    Type type = new TypeToken< ArrayList< UserIsOrganizer > >() {}.getType();
                    Set set = aux.keySet();
                    for (Object o : set) {
                        String key = (String) o;
                        mapAux.put(key, gson.toJson(aux.get(key), type));
                    }
                    com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", mapAux);
                }

                scheduleBookingAlarmsFor(bookingData, intent);
            }

        }
        com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);

        EventBusActivityScope.getDefault(this).post(new BookingsRefreshEvent());

    }

    /**
     * Shows or hides the progress dialog on the main thread. Calls from other threads are handed
     * to MainActivityLoadingRunnable with the same flag. Calls made while the activity is
     * finishing are ignored.
     */
    public final void setLoading(boolean showProgressDialog) {
        if (! isFinishing()) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                if (showProgressDialog) {
                    showProgressDialog(false);
                } else {
                    dismissLoading();
                }
            } else {
                runOnUiThread(new Thread(new MainActivityLoadingRunnable(this, showProgressDialog)));
            }
        }
    }

    /**
     * wasSilentCall is copied into timeoutEnabled. setLoading always passes false here. The dialog
     * is reused if one already exists under its tag, and otherwise added only while
     * canShowProgress allows it, using a state-loss commit after the state has been saved.
     */
    public final void showProgressDialog(boolean wasSilentCall) {
        FragmentManager fm = getSupportFragmentManager();
        progressDialog = (ProgressDialogFragment) fm.findFragmentByTag("progressDialog");
        if (progressDialog == null && canShowProgress && ! isFinishing() && ! isDestroyed()) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.timeoutEnabled = wasSilentCall;

            if (! fm.isStateSaved()) {
                progressDialog.show(fm, "progressDialog");
            } else {
                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                ft.add(progressDialog, "progressDialog");
                ft.commitAllowingStateLoss();
            }
            canShowProgress = false;
        }
    }

    /**
     * The error code string becomes the dialog message, and errorTemplate decides the dialog's
     * negative action in showRetryDialog.
     */
    public final void showErrorWithCode(int errorTemplate, String errorCode) {
        showRetryDialog(getResources().getString(R.string.error_title),
                        errorCode, "", errorTemplate);
    }

    /**
     * Finds the profile tab by its label text and shows its badge when either NOTIFICATION_TABBAR
     * or NOTIFICATION_TABBAR_NEWVERSION is true. Only the first tab with that label is updated.
     */
    public final void updateProfileTabBadge() {
        for (TabItemView tabObj : mBottomBar.getmTabs()) {
            if (tabObj.getText().equals(getResources().getString(R.string.tab_bar_miperfil))) {
                if ((Boolean) com.orhanobut.hawk.Hawk.get("NOTIFICATION_TABBAR", false) || (Boolean) com.orhanobut.hawk.Hawk.get("NOTIFICATION_TABBAR_NEWVERSION", false)) {
                    tabObj.setVisibilityUnreadCount(true);
                } else {
                    tabObj.setVisibilityUnreadCount(false);
                }
                break;
            }
        }

    }


    /**
     * Passes -1 as the template. That is not 2002, so the default exit action is kept unless the
     * no-access code also equals -1.
     */
    public final void showErrorMessage(String errorMessage) {
        showRetryDialog(getResources().getString(R.string.error_title),
                        errorMessage, "", - 1);
    }

    /**
     * Builds a cancelable retry dialog with retry and exit buttons. The dialog is posted to the
     * main thread unless the activity is finishing.
     */
    public final void showRetryDialog(final String title, final String desc, final String details,
                                 final int errorTemplate) {

        final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();

        errorDialogConfig.title = title;
        errorDialogConfig.message = desc;
        errorDialogConfig.positiveLabel = getResources().getString(R.string.retry);
        errorDialogConfig.positiveAction = new ActivityClickListener(0, MainActivity.this);
        errorDialogConfig.cancelable = true;
        errorDialogConfig.subtitle = details;
        errorDialogConfig.negativeLabel = getResources().getString(R.string.exit);
        errorDialogConfig.negativeAction = new ActionClickListener(0, this);
        // This second assignment is the one that takes effect, so the retry button runs
        // MainActivityPlaceholderClickListener.
        errorDialogConfig.positiveAction = new MainActivityPlaceholderClickListener(this);

        // For the no-access template or 2002, the exit button runs MainActivityClickListener in
        // mode 1 instead of the default.
        if (errorTemplate == ErrorCode.USER_HAS_GOT_NOT_ACCESS.getCode() || errorTemplate == 2002) {
            errorDialogConfig.negativeAction = new MainActivityClickListener(1, this);
        }

        if (! isFinishing()) {
            runOnUiThread(new ActivityStateHolder(this, 0, errorDialogConfig));
        }

    }


    /**
     * The expiration time is the start plus the resource rule's expiration margin, added straight
     * to the millisecond start. For example, a start of 1,000,000 with a margin of 900,000 gives
     * 1,900,000. With no resource or rule, the margin is 0, so expiration equals the start.
     */
    public final void scheduleBookingAlarmsFor(BookingEvent bookingData, Intent intent) {
        long expirationMargin = 0;
        if (bookingData.getResource() != null && bookingData.getResource().getResourceRule() != null) {
            expirationMargin = bookingData.getResource().getResourceRule().getExpirationMargin().intValue();
        }
        scheduleBookingAlarms(this, bookingData.getId(), bookingData.getStartDate(), bookingData.getEndDate(), bookingData.getStartDate() + expirationMargin, bookingData.getStatus(), intent);
    }

    /**
     * Template 2002 gives a non-cancelable dialog whose only button offers logout. Any other
     * template gives a cancelable dialog with retry and sign-in buttons. A null title falls back
     * to the generic error title.
     */
    public final void showAuthErrorDialog(final int errorTemplate, String title, String description) {
        final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        if (title == null) {
            errorDialogConfig.title = getResources().getString(R.string.error_title);
        } else {
            errorDialogConfig.title = title;
        }
        errorDialogConfig.message = description;

        if (errorTemplate == 2002) {
            errorDialogConfig.positiveLabel = getResources().getString(R.string.logoutsession);
            errorDialogConfig.positiveAction = new MainActivityAlternateClickListener(this);
            errorDialogConfig.cancelable = false;
        } else {
            errorDialogConfig.positiveLabel = getResources().getString(R.string.retry);
            errorDialogConfig.positiveAction = new MainActivityIndexedClickListener(this, 0);
            errorDialogConfig.cancelable = true;
            errorDialogConfig.negativeLabel = getResources().getString(R.string.iniciarsesion);
            errorDialogConfig.negativeAction = new com.selrivio.b2b.recognition.graphics.NavigationClickListener(1, this);
        }
        if (! isFinishing()) {
            runOnUiThread(new ActivityStateHolder(this, 0, errorDialogConfig));
        }
    }

    /**
     * Shows the progress dialog and looks up the auth domains for the stored email. No bearer
     * token is sent on this call. CallbackDispatcher receives the stored AuthType in mode 0.
     * AUTHTYPE must already be stored.
     */
    public final void fetchAuthConfig() {
        setLoading(true);
        AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
        AuthTypeRequest typeRequest = new AuthTypeRequest();
        typeRequest.setEmail(authType.getEmail());
        apiService.getAuthDomains("ANDROID/3.11.7", typeRequest).enqueue(new CallbackDispatcher(this, 0, authType));
    }

    /**
     * Request 105 is the terms screen: cancelling it logs the user out. Request 5 is booking
     * creation: it shows a snackbar for the resource type, caches any returned bookings and posts
     * ActionEvent(1). Request 6 is a fixed-resource change: it reloads the fixed workstation or
     * parking slot that matches the returned id. Requests 5 and 6 set resultPending so the next
     * onResume skips the timed reload.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("REQUEST", "ACTIVITY");
        if (requestCode == 105) {
            if (resultCode == RESULT_CANCELED) {
                resultPending = true;
                logout();
            }
        } else if (requestCode == 5) {
            resultPending = true;
            if (resultCode != RESULT_CANCELED) {
                String resourceTypeId = "";
                String resourceBookings = "";
                if (data != null) {
                    resourceTypeId = data.getStringExtra("EXTRA_RESOURCE_TYPE_ID");
                    resourceBookings = data.getStringExtra("EXTRA_RESOURCE_BOOKINGS_RESPONSE");
                }
                String message = getResources().getString(R.string.reservarealizada);
                // Unknown types keep the generic "booking done" message. If there is no result
                // intent, the type stays empty and also gets that message.
                if (resourceTypeId.equals("WORKSTATION")) {
                    message = getResources().getString(R.string.snack_workstation_booked);
                } else if (resourceTypeId.equals("SPACE")) {
                    message = getResources().getString(R.string.snack_space_booked);
                } else if (resourceTypeId.equals("PARKING")) {
                    message = getResources().getString(R.string.parking_booking_created);
                } else if (resourceTypeId.equals("DINNING_AREA")) {
                    message = getResources().getString(R.string.snack_dinning_booked);
                }

                // The returned bookings arrive as a JSON array of UserIsOrganizer and go through
                // addBookingsToCache, which also schedules their alarms and posts the refresh
                // event.
                if (resourceBookings != null && ! resourceBookings.isEmpty()) {
                    Gson gson = new Gson();
                    Type collectionType = new TypeToken< List< UserIsOrganizer > >() {}.getType();
                    List< UserIsOrganizer > userIsOrganizerList = gson.fromJson(resourceBookings, collectionType);
                    if (userIsOrganizerList != null && ! userIsOrganizerList.isEmpty()) {
                        this.addBookingsToCache(userIsOrganizerList);
                    }
                }
                View view = findViewById(R.id.coordinatorlayout_snackbar);
                GlobalApplication.showSnackbar((CoordinatorLayout) view, message);
                EventBusActivityScope.getDefault(this).post(new ActionEvent(1));
            }
        } else if (requestCode == 6) {
            resultPending = true;
            if (resultCode != RESULT_CANCELED) {
                if (data != null) {
                    String resourceID = data.getStringExtra("resourceID");

                    // An empty id, or one that matches neither the fixed workstation nor the fixed
                    // parking slot, causes no reload.
                    if (! resourceID.equals("")) {
                        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (fixedWorkstation != null && fixedWorkstation.getWorkstation() != null && fixedWorkstation.getWorkstation().getId().equals(resourceID)) {

                            refreshUserBookings(true);

                        } else if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null && fixedParkingSlot.getParkingSlot().getId().equals(resourceID)) {

                            fetchFixedParkingSlot(true);

                        }

                    }

                }

            }

        }

    }

    /**
     * Returns true when the two times are at most 900 seconds apart, in either direction. The
     * millisecond difference is truncated to whole seconds first, so 900,999 ms counts as 900 s
     * and still passes.
     */
    public static boolean isWithin15Minutes(Date somedate, Date currentdate) {
        long somedatemillis = somedate.getTime();
        long currentdatemillis = currentdate.getTime();
        long difference = Math.abs(somedatemillis - currentdatemillis) / 1000;
        return (difference <= 15 * 60);
    }

    /**
     * Pops the top fragment while more than one entry is on the back stack. Otherwise it finishes
     * the activity, with a shared-element transition where one is set up.
     */
    @Override
    public final void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Builds the screen: layout, API client, ButterKnife binding, a one-time folder cleanup, the
     * tab fragments and the five bottom-bar tabs. The order matters, because ButterKnife.bind
     * needs the layout set first, and mBottomBar is used at the end of the method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        notificationPermissions = new ParkingResponseCallback(this);

        if (androidx.emoji2.text.u_2.n == null) {
            androidx.emoji2.text.u_2.n = new androidx.emoji2.text.u_2(this);
        }

        // Resetting the last-update time only on a fresh start means the first onResume finds more
        // than 60 seconds elapsed and reloads the auth config. After recreation, the stored time
        // is kept.
        if (savedInstanceState == null) {
            com.orhanobut.hawk.Hawk.put("MILLIS_LAST_CALL_UPDATE", 0L);
        }
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        apiService = ApiClientFactory.create();
        ButterKnife.bind(this, getWindow().getDecorView());

        FirebaseAnalytics.getInstance(this);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.create();

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        progressDialog = new ProgressDialogFragment();

        sessionHelper = new ItemStyleFlags(1);

        // Deletes a folder under the external files directory once, then sets
        // FORCEDELETEENGINEFOLDER so the deletion is not repeated. Any failure, including a null
        // external directory, is only logged.
        try {
            Boolean forceDeleteEngine = (Boolean) com.orhanobut.hawk.Hawk.get("FORCEDELETEENGINEFOLDER", false);
            if (! forceDeleteEngine) {
                File tempDir = new File(GlobalApplication.instance.getExternalFilesDir(null).getPath() + "/graffter_sdk_samples/");
                deleteRecursively(tempDir);
                com.orhanobut.hawk.Hawk.put("FORCEDELETEENGINEFOLDER", true);
            }
        } catch (Exception ex) {
            Log.e("MainActivity", ex.getMessage());
        }

        SupportFragment[] fragmentArray = tabFragments;

        Log.i("TAG", "ONTABSEELCT ONCREATE" + fragmentArray.length);

        // After recreation, the fragment manager already holds the tab fragments, so they are
        // found by class rather than created again, which would stack duplicates.
        SupportFragment firstFragment = findFragment(HomeTabFragment.class);

        if (firstFragment == null) {
            Log.i("TAG", "ONTABSEELCT ONCREATE FRAGMENT  NULL");// 如果未成功实例化，则构建一组新的Fragment

            Bundle newBundle = new Bundle();

            HomeTabFragment fragHome = new HomeTabFragment();

            fragHome.setArguments(newBundle);

            fragmentArray[0] = fragHome;

            newBundle = new Bundle();

            MyBookingsTabFragment fragBookings = new MyBookingsTabFragment();

            fragBookings.setArguments(newBundle);

            fragmentArray[1] = fragBookings;

            fragmentArray[2] = null;

            newBundle = new Bundle();

            OtherTabFragment fragSearch = new OtherTabFragment();

            fragSearch.setArguments(newBundle);

            fragmentArray[3] = fragSearch;

            newBundle = new Bundle();

            SettingsTabFragment fragProfile = new SettingsTabFragment();

            fragProfile.setArguments(newBundle);

            fragmentArray[4] = fragProfile;

            // Loads four root fragments into fl_container with index 0, home, shown first. The
            // scanner slot is left out because it has no fragment.
            loadMultipleRootFragment(R.id.fl_container, 0, fragmentArray[0],
                                     fragmentArray[1], fragmentArray[3], fragProfile);

        } else {
            Log.i("TAG", "ONTABSEELCT ONCREATE NOT NULL");

            fragmentArray[0] = firstFragment;

            fragmentArray[1] = findFragment(MyBookingsTabFragment.class);

            fragmentArray[2] = null;

            fragmentArray[3] = findFragment(OtherTabFragment.class);

            fragmentArray[4] = findFragment(SettingsTabFragment.class);
        }

        // Tabs are cleared before they are added, so a recreated activity does not end up with
        // duplicate tabs. Their order must match the indices of tabFragments.
        mBottomBar.mTabs.clear();

        mBottomBar.mTabLayout.removeAllViews();

        mBottomBar.addTab(new TabItemView(GlobalApplication.instance,
                                                                  R.drawable.ic_home,
                                                                  getResources().getString(
                                                                  R.string.tab_bar_inicio)));

        mBottomBar.addTab(new TabItemView(GlobalApplication.instance,
                                                                  R.drawable.iconsdateevent,
                                                                  getResources().getString(
                                                                  R.string.tab_bar_reservas)));

        mBottomBar.addTab(new TabItemView(GlobalApplication.instance,
                                                                  R.drawable.ic_scan,
                                                                  getResources().getString(
                                                                  R.string.tab_bar_escaner)));

        mBottomBar.addTab(new TabItemView(GlobalApplication.instance,
                                                                  R.drawable.ic_search_white,
                                                                  getResources().getString(
                                                                  R.string.tab_bar_buscar)));

        mBottomBar.addTab(new TabItemView(GlobalApplication.instance,
                                                                  R.drawable.ic_person_circle_black,
                                                                  getResources().getString(
                                                                  R.string.tab_bar_miperfil)));

        mBottomBar.setOnTabSelectedListener(new MainActivityCallback(this));

    }

    /**
     * Reloads the auth config whenever a ReloadConfigEvent is delivered to this subscriber.
     */
    @Subscribe
    public void onEvent(ReloadConfigEvent event) {
        fetchAuthConfig();
    }

    /**
     * A grant is tested as grantResults[0] == 0, the value of PackageManager.PERMISSION_GRANTED;
     * an empty array means the request was interrupted. Code 1 clears resultPending, and the other
     * codes handled here set it.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            resultPending = false;
        } else if (requestCode == 123) {
            resultPending = true;
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (ContextCompat.checkSelfPermission(com.bumptech.glide.c_2.k, "android.permission.CAMERA") != 0) {
                    ActivityCompat.requestPermissions(com.bumptech.glide.c_2.k,
                                               new String[]{ "android.permission.CAMERA" }, 123);
                } else {
                    com.bumptech.glide.c_2.g(com.bumptech.glide.c_2.d, com.bumptech.glide.c_2.e,
                                                   com.bumptech.glide.c_2.k);
                }
            }
        } else if (requestCode == 1001) {
            resultPending = true;
            // Counts notification refusals, resetting the count to 0 on a grant.
            // checkPoliciesAndPermissions asks again only while the count is below 2, so the
            // prompt appears at most twice before it stops.
            int intentNotifications = (Integer) com.orhanobut.hawk.Hawk.get("INTENT_NOTIFICATIONS", 0);
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                com.orhanobut.hawk.Hawk.put("INTENT_NOTIFICATIONS", intentNotifications + 1);
            } else {
                com.orhanobut.hawk.Hawk.put("INTENT_NOTIFICATIONS", 0);
            }

        } else if (requestCode == 1234) {
            resultPending = true;
            // A grant for code 1234 posts CodeHolder(9007), and a grant for code 12345 posts
            // CodeHolder(9008), to subscribers in this activity's scope. A refusal posts nothing.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                EventBusActivityScope.getDefault(this).post(new CodeHolder(9007));
            }
        } else if (requestCode == 12345) {
            resultPending = true;
            if (grantResults.length > 0 && grantResults[0] == 0) {
                EventBusActivityScope.getDefault(this).post(new CodeHolder(9008));
            }
        }
    }

    /**
     * Marks the app as in the foreground. Unless a result just arrived, it reloads the auth config
     * when more than 60,000 ms have passed since the last check; otherwise it runs the checks
     * directly. For example, if the last check was 45 s ago, the reload is skipped. resultPending
     * is cleared only after the check has seen it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        GlobalApplication.isInForeground = true;
        if (! resultPending) {
            long millisLastUpdate = (Long) com.orhanobut.hawk.Hawk.get("MILLIS_LAST_CALL_UPDATE", 0L);
            if (new DateTime().getMillis() - millisLastUpdate > 60000) {
                fetchAuthConfig();
            } else {
                this.checkPoliciesAndPermissions();
            }
        } else {
            this.checkPoliciesAndPermissions();
        }
        resultPending = false;
    }

    /**
     * Binds the message service each time the activity starts, creating the service if needed.
     * onStop undoes the binding.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MessageReceivingService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clears the service's static activity reference and unbinds, but only while isServiceBound is
     * true, so an unbind never runs twice.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (isServiceBound) {
            MessageReceivingService.activity = null;
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    /**
     * Removes every cached booking that touches the inclusive range from..to, cancels its alarms
     * and updates the recurrent JSON lists. For from=100 and to=200, bookings 150–250, 50–120,
     * 50–300 and 50–100 are all removed, while 201–300 is kept. Iterator.remove is used so the
     * lists can change during the loop.
     */
    public final void removeBookingsBetween(long from, long to) {
        UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");
        if (userBooking != null) {
            List< UserIsOrganizer > organizers = userBooking.getUserIsOrganizer();
            List< UserIsInvited > invited = userBooking.getUserIsInvited();

            Iterator< UserIsOrganizer > iteratorOrganizer = organizers.iterator();
            Iterator< UserIsInvited > iteratorInvited = invited.iterator();

            ArrayList< BookingEvent > deletedBookingArray = new ArrayList< BookingEvent >();

            while (iteratorOrganizer.hasNext()) {
                UserIsOrganizer organizer = iteratorOrganizer.next();
                long start = organizer.getStartDate();
                long end = organizer.getEndDate();

                if (((start >= from) && (start <= to)) || ((end >= from) && (end <= to)) || ((start <= from) && (end >= to))) {
                    deletedBookingArray.add(organizer);
                    iteratorOrganizer.remove();
                    AlarmHelper.removeAlarmsContaining(organizer.getId());
                }
            }

            while (iteratorInvited.hasNext()) {
                UserIsInvited invitedUser = iteratorInvited.next();
                long start = invitedUser.getStartDate();
                long end = invitedUser.getEndDate();
                if (((start >= from) && (start <= to)) || ((end >= from) && (end <= to)) || ((start <= from) && (end >= to))) {
                    deletedBookingArray.add(invitedUser);
                    iteratorInvited.remove();
                    AlarmHelper.removeAlarmsContaining(invitedUser.getId());
                }
            }
            // Each stored recurrent list is read and written back as UserIsOrganizer, even for
            // removed invited bookings. Only the first entry with the deleted id is dropped. The
            // map must be stored when anything was removed.
            HashMap recurrentez = (HashMap) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT");
            for (BookingEvent deleted : deletedBookingArray) {
                if (recurrentez.containsKey(deleted.getRecurrentId())) {
                    String aux = (String) recurrentez.get(deleted.getRecurrentId());
                    Gson gson = new Gson();
                    Type bookings = new TypeToken< List< UserIsOrganizer > >() {}.getType();
                    List< UserIsOrganizer > userIsOrganizerList = gson.fromJson(aux, bookings);
                    for (int i = 0; i < userIsOrganizerList.size(); i++) {
                        if (userIsOrganizerList.get(i).getId().equals(deleted.getId())) {
                            userIsOrganizerList.remove(i);
                            break;
                        }
                    }
                    aux = gson.toJson(userIsOrganizerList, bookings);
                    recurrentez.put(deleted.getRecurrentId(), aux);
                    com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", recurrentez);
                }
            }

            userBooking.setUserIsOrganizer(organizers);
            userBooking.setUserIsInvited(invited);

            com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);
        }
    }

    /**
     * Requests an MSAL token without user interaction, using getScopeList and the client's default
     * authority. The result goes to MainActivityLoadCallback, which also handles today's bookings
     * and Google sign-in failures.
     */
    public final void acquireTokenSilently() {
        String[] scopes = getScopeList();
        Log.i("RESPONSE", "RESPEcallGraphAP getAuthSilentCallback");
        ((SingleAccountPublicClientApplication) msalClient).acquireTokenSilentAsync(scopes, msalClient.getConfiguration().getDefaultAuthority().getAuthorityURL().toString(),
                                          new MainActivityLoadCallback(MainActivity.this));

    }

    /**
     * Copies both cached lists into BookingEvent lists so one helper can remove the id from each,
     * then filters them back by type before saving. Alarms whose names contain the id are removed
     * afterwards. USERBOOKINGS must be stored.
     */
    public final void removeBookingById(final String bookingId) {
        UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");

        ArrayList< BookingEvent > invited = new ArrayList< BookingEvent >(userBooking.getUserIsInvited());

        ArrayList< BookingEvent > organizers = new ArrayList< BookingEvent >(userBooking.getUserIsOrganizer());


        this.removeBookingFromList(bookingId, organizers);

        this.removeBookingFromList(bookingId, invited);


        ArrayList< UserIsInvited > invited1 = new ArrayList< UserIsInvited >();
        for (BookingEvent bookingEvent : invited) {
                if (bookingEvent instanceof UserIsInvited) {
                    invited1.add((UserIsInvited) bookingEvent);
                }
        }

        ArrayList< UserIsOrganizer > organizers1 = new ArrayList< UserIsOrganizer >();
        for (BookingEvent bookingEvent : organizers) {
                if (bookingEvent instanceof UserIsOrganizer) {
                    organizers1.add((UserIsOrganizer) bookingEvent);
                }
        }

        userBooking.setUserIsOrganizer(organizers1);
        userBooking.setUserIsInvited(invited1);
        com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);
        AlarmHelper.removeAlarmsContaining(bookingId);
    }

    /**
     * Removes only the first booking with the id. If that booking has a stored recurrent list, the
     * same id is removed there too, parsing the JSON with the booking's own subtype so the saved
     * list keeps the right type.
     */
    public final void removeBookingFromList(String eventId, ArrayList< BookingEvent > invited) {
        BookingEvent recurrentEvent = null;
        for (int i = 0; i < invited.size(); i++) {
            BookingEvent candidate = invited.get(i);
            if (candidate.getId().equals(eventId)) {
                recurrentEvent = candidate;
                invited.remove(i);
                break;
            }
        }
        if (recurrentEvent != null) {
            HashMap< String, String > recurrentezMap = ((HashMap< String, String >) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT"));
            if (recurrentezMap != null && recurrentezMap.containsKey(recurrentEvent.getRecurrentId())) {
                String recurrentez = recurrentezMap.get(recurrentEvent.getRecurrentId());
                Gson gson = new Gson();
                if (recurrentEvent instanceof UserIsOrganizer) {
                    Type bookings = new TypeToken< List< UserIsOrganizer > >() {}.getType();
                    List< UserIsOrganizer > userIsOrganizerList = gson.fromJson(recurrentez, bookings);
                    for (int i = 0; i < userIsOrganizerList.size(); i++) {
                        if (userIsOrganizerList.get(i).getId().equals(eventId)) {
                            userIsOrganizerList.remove(i);
                            break;
                        }
                    }
                    recurrentez = gson.toJson(userIsOrganizerList, bookings);
                } else if (recurrentEvent instanceof UserIsInvited) {
                    Type bookings = new TypeToken< List< UserIsInvited > >() {}.getType();
                    List< UserIsInvited > userIsInvitedList = gson.fromJson(recurrentez, bookings);
                    for (int i = 0; i < userIsInvitedList.size(); i++) {
                        if (userIsInvitedList.get(i).getId().equals(eventId)) {
                            userIsInvitedList.remove(i);
                            break;
                        }
                    }
                    recurrentez = gson.toJson(userIsInvitedList, bookings);

                }
                recurrentezMap.put(recurrentEvent.getRecurrentId(), recurrentez);
                com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", recurrentezMap);
            }
        }
    }

    /**
     * Removes a whole recurring series from the cached organizer or invited list, depending on the
     * subtype of the booking passed in. It also drops the series' stored JSON and removes alarms
     * whose names contain the recurrent id. Both Hawk entries must be stored.
     */
    public final void removeRecurrentBookings(BookingEvent bookingEvent) {
        if (bookingEvent instanceof UserIsOrganizer) {

            String recurrentId = bookingEvent.getRecurrentId();

            UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");
            List< UserIsOrganizer > organizers = userBooking.getUserIsOrganizer();
            HashMap recurrentezMap = (HashMap) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT");
            // size is the number of bookings in the stored series list. The scan stops once that
            // many matches are found. When no list is stored, size stays 0, and since the count is
            // at least 1 after any add, every match is removed.
            int size = 0;
            if (recurrentezMap.containsKey(recurrentId)) {
                String recurrentez = (String) recurrentezMap.get(recurrentId);
                Gson gson = new Gson();
                Type bookings = new TypeToken< List< UserIsOrganizer > >() {}.getType();
                List< UserIsOrganizer > userIsOrganizerList = gson.fromJson(recurrentez, bookings);
                size = userIsOrganizerList.size();

                recurrentezMap.remove(recurrentId);
                com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", recurrentezMap);
            }
            ArrayList< Integer > itemsToRemove = new ArrayList< Integer >();
            for (int i = 0; i < organizers.size(); i++) {
                UserIsOrganizer organizer = organizers.get(i);
                if (organizer.getRecurrentId() != null && (organizer.getRecurrentId().equals(recurrentId))) {
                    itemsToRemove.add(i);

                    if (itemsToRemove.size() == size) {
                        break;
                    }
                }
            }
            // Indices are removed from highest to lowest, so earlier removals do not shift the
            // ones still pending. For example, indices 1, 3 and 4 are removed as 4, then 3, then
            // 1.
            Collections.sort(itemsToRemove, Collections.reverseOrder());

            for (int i = 0; i < itemsToRemove.size(); i++) {
                // intValue picks List.remove(int index); passing the Integer itself would call
                // remove(Object) and look for an equal element instead.
                organizers.remove(itemsToRemove.get(i).intValue());
            }
            userBooking.setUserIsOrganizer(organizers);
            com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);
            Intent intent = new Intent(this, AlarmReceiver.class);
            AlarmHelper.removeAlarmsContaining(recurrentId);
        } else if (bookingEvent instanceof UserIsInvited) {
            String recurrentId = bookingEvent.getRecurrentId();

            UserBooking userBooking = (UserBooking) com.orhanobut.hawk.Hawk.get("USERBOOKINGS");
            List< UserIsInvited > invited = userBooking.getUserIsInvited();
            HashMap recurrentezMap = (HashMap) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT");
            int size = 0;
            if (recurrentezMap.containsKey(recurrentId)) {
                String recurrentez = (String) recurrentezMap.get(recurrentId);
                Gson gson = new Gson();
                Type bookings = new TypeToken< List< UserIsInvited > >() {}.getType();
                List< UserIsInvited > userIsInvitedList = gson.fromJson(recurrentez, bookings);
                size = userIsInvitedList.size();

                recurrentezMap.remove(recurrentId);
                com.orhanobut.hawk.Hawk.put("USERBOOKINGSRECURRENT", recurrentezMap);
            }
            ArrayList< Integer > itemsToRemove = new ArrayList< Integer >();
            for (int i = 0; i < invited.size(); i++) {
                UserIsInvited invitedBooking = invited.get(i);
                if (invitedBooking.getRecurrentId() != null && (invitedBooking.getRecurrentId().equals(recurrentId))) {
                    itemsToRemove.add(i);
                    if (itemsToRemove.size() == size) {
                        break;
                    }
                }
            }
            Collections.sort(itemsToRemove, Collections.reverseOrder());

            for (int i = 0; i < itemsToRemove.size(); i++) {
                invited.remove(itemsToRemove.get(i).intValue());
            }
            userBooking.setUserIsInvited(invited);
            com.orhanobut.hawk.Hawk.put("USERBOOKINGS", userBooking);
            AlarmHelper.removeAlarmsContaining(recurrentId);
        }
    }

    /**
     * Closes the progress dialog and the full-screen loader, finding each by tag when its field is
     * empty. canShowProgress is reset so a later setLoading(true) can show a new dialog.
     */
    public final void dismissLoading() {
        FragmentManager fm = getSupportFragmentManager();
        if (progressDialog == null && fm != null) {
            progressDialog = (ProgressDialogFragment) fm.findFragmentByTag("progressDialog");
        }
        try {
            if (progressDialog != null) {
                progressDialog.cancelTimer();
                // dismissAllowingStateLoss applies only to an attached dialog on a live activity.
                // Otherwise the fragment is removed through a transaction so a pending add is
                // undone as well.
                if (progressDialog.isAdded() && ! MainActivity.this.isFinishing() && ! isDestroyed()) {
                    progressDialog.dismissAllowingStateLoss();
                } else {
                    androidx.fragment.app.FragmentTransaction fragmentTransition = fm.beginTransaction();
                    fragmentTransition.remove(progressDialog);
                    fragmentTransition.commitAllowingStateLoss();
                }
                canShowProgress = true;
                progressDialog = null;
            }
        } catch (IllegalStateException e) {
            canShowProgress = true;
            progressDialog = null;
        }


        fm = getSupportFragmentManager();
        if (fullScreenLoading == null) {
            fullScreenLoading = (FullScreenLoadingFragment) fm.findFragmentByTag("FullScreenLoadingFragment");
        }
        if (fullScreenLoading != null) {
            fullScreenLoading.dismissRequested = true;
            fullScreenLoading.dismiss();
        }
    }

    /**
     * Sends the edit payload built from the current local preferences. showProgress is passed to
     * MainActivityResponseCallback only. Both the preferences and AUTHTOKEN must be present.
     */
    public final void updateUserPreferences(final boolean showProgress) {
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();

        UserPreferencesInfoEdit editPrefs = userHawkPreferences.getUserPreferencesInfo();
        apiService.updateUserPreferences("Bearer " + auToken.getToken(), "ANDROID/3.11.7", editPrefs).enqueue(new MainActivityResponseCallback(this, showProgress));
    }

    /**
     * Hides loading, records the time used by onResume's 60-second check and runs the setup
     * runnable on the main thread. Unless a result is pending, it then does exactly one of three
     * things, in priority order: the privacy policy prompt, the saved deep link, or the
     * notification permission request.
     */
    public final void checkPoliciesAndPermissions() {
        setLoading(false);

        com.orhanobut.hawk.Hawk.put("MILLIS_LAST_CALL_UPDATE", new DateTime().getMillis());

        runOnUiThread(new MainActivitySetupRunnable(this));

        if (! resultPending) {

            Boolean policies = (Boolean) com.orhanobut.hawk.Hawk.get("CHANGESPOLITICS", true);
            ModulesOrganization organizationModules = ((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION"));
            UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);

            // USERINFO and MODULES_ORGANIZATION must be stored here. The custom policy counts only
            // when the organization has enabled it and the user has not accepted it.
            boolean showCustomPrivacyPolicies = ! userInfo.getAcceptedCustomPolicy() && organizationModules.getPrivacyPolicyConfig() != null &&
                    organizationModules.getPrivacyPolicyConfig().getPrivacyPolicy();

            boolean showPrivacyPolicies = ! userInfo.getAcceptedVelrazoPolicy() || showCustomPrivacyPolicies;

            if (showPrivacyPolicies) {
                // CHANGESPOLITICS defaults to true, which opens the terms screen under request
                // 105. When it is false, a non-cancelable dialog points the user to the policy
                // page instead.
                if (policies) {
                    Intent intent = new Intent(MainActivity.this, TermsAndConditionsActivity.class);
                    this.startActivityForResult(intent, 105);
                } else {
                    ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                    errorDialogConfig.title = getResources().getString(R.string.txtlink);
                    errorDialogConfig.message = getResources().getString(R.string.textoupdateactualizacionpolitica);
                    errorDialogConfig.positiveLabel = getResources().getString(R.string.btnirapoliticadeprivacidad);
                    errorDialogConfig.cancelable = false;
                    errorDialogConfig.positiveAction = new MainActivityIndexedClickListener(MainActivity.this, 1);
                    errorDialogConfig.negativeAction = new MultiTargetClickListener(0, MainActivity.this);
                    showErrorDialog(errorDialogConfig);
                }
            } else {
                // The initialized flag is consumed here, so a saved deep link is handled once, on
                // the first check after it was set.
                if (GlobalApplication.initialized) {
                    GlobalApplication.initialized = false;
                    Uri data = GlobalApplication.deepLinkUri;
                    try {
                        List strings = Arrays.asList(data.toString().split("/"));
                        if (((String) strings.get(4)).equals("bookings")) {
                            // A link with exactly five parts, ending in bookings, just opens the
                            // bookings tab. A longer one also opens the booking named by its last
                            // segment, or reports that it is missing.
                            if (strings.size() <= 5) {
                                mBottomBar.setCurrentItem(1);
                            } else {
                                String lastString = (String) strings.get(strings.size() - 1);
                                BookingEvent bookingEvent = (BookingEvent) GlobalApplication.getUserBookingsById().get(lastString);
                                if (bookingEvent != null) {
                                    mBottomBar.setCurrentItem(1);
                                    OpenBookingEvent openBookingEvent = new OpenBookingEvent();
                                    openBookingEvent.name = bookingEvent.getId();
                                    EventBusActivityScope.getDefault(MainActivity.this)
                                                          .post(openBookingEvent);
                                } else
                                    showMissingReservationError();
                            }
                        } else if (((String) strings.get(3)).equals("booking")) {
                            // Reached only when index 4 exists and is not "bookings". A shorter
                            // link throws at index 4 and is dropped by the catch below.
                            String lastString = (String) strings.get(strings.size() - 1);
                            BookingEvent bookingEvent = (BookingEvent) GlobalApplication.getUserBookingsById().get(lastString);
                            if (bookingEvent != null)
                                com.bumptech.glide.c_2.f(bookingEvent, "EXTRA_MODE_CHECK", MainActivity.this);
                            else
                                showMissingReservationError();

                        }
                    } catch (Exception e) {
                        // a malformed deep link is ignored
                    }

                } else {

                    int notificationPermissionTimes = (Integer) com.orhanobut.hawk.Hawk.get("INTENT_NOTIFICATIONS", 0);

                    // POST_NOTIFICATIONS only needs a runtime grant from API 33 on
                    boolean notificationPermission = Build.VERSION.SDK_INT < 33
                            || ContextCompat.checkSelfPermission(notificationPermissions.activity, "android.permission.POST_NOTIFICATIONS") == 0;
                    // The prompt is skipped once the user has refused twice; see the counter
                    // updated for request 1001.
                    if (! notificationPermission && notificationPermissionTimes < 2) {
                        boolean granted = Build.VERSION.SDK_INT < 33
                                || ContextCompat.checkSelfPermission(notificationPermissions.activity, "android.permission.POST_NOTIFICATIONS") == 0;
                        if (! granted) {
                            ActivityCompat.requestPermissions(notificationPermissions.activity,
                                    new String[]{ "android.permission.POST_NOTIFICATIONS" }, 1001);
                        }
                    }
                }

            }

        }
    }

    /**
     * Hides loading, then runs BottomBarEventRunnable on the main thread.
     */
    public final void hideLoadingScreen() {
        setLoading(false);
        runOnUiThread(new BottomBarEventRunnable(this));
    }

    /**
     * Despite its name, this enqueues the workstation cessions request, handled by
     * CessionsResponseCallback. The progress dialog is shown first only when asked to.
     */
    public final void fetchUserResources(final boolean showProgressDialog) {
        if (showProgressDialog) {
            setLoading(true);
        }
        AuthToken auToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        apiService.getWorkstationCessions("Bearer " + auToken.getToken(), "ANDROID/3.11.7")
                .enqueue(new CessionsResponseCallback(this, showProgressDialog));
    }

    // Reuses a still valid cached Google sign-in, otherwise starts a silent sign-in request
    // (GoogleSignInClient.silentSignIn). Success goes to TaskSuccessHandler, failure to
    // MainActivityLoadCallback and a canceled request to MainActivityMultiCallback (mode 3), all
    // tied to this activity.
    public final void trySilentGoogleSignIn() {
        GoogleSignInClient googleSignInClient = this.googleSignInClient;
        // Does nothing until googleSignInClient has been assigned. The listeners are registered
        // with this activity, so they are removed when it stops.
        if (googleSignInClient != null) {
            Task task = googleSignInClient.silentSignIn();
            task.addOnSuccessListener(this, new TaskSuccessHandler(3, this));
            task.addOnFailureListener(this, new MainActivityLoadCallback(this));
            MainActivityMultiCallback completeHandler = new MainActivityMultiCallback(this, 3);
            task.addOnCanceledListener(this, completeHandler);
        }
    }
}
