/*
 * Receives three kinds of result for MainActivity: a silent MSAL sign-in, the reply to the day's
 * bookings request, and a Google sign-in failure. A silent sign-in stores the access token and
 * asks the activity to refresh its auth token, while an MSAL error stops loading, is logged and is
 * passed to MainActivity.handleMsalException. A successful bookings reply cancels the alarms of
 * every booking in it, replaces today's bookings, recomputes check-in flags, reschedules alarms
 * and updates the bookings, recurrent and multiple-booking data in Hawk. It then starts a
 * background thread that downloads missing dictionary files and, without waiting for it, continues
 * with either the parking vehicles request or the year bookings request.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.selrivio.b2b.data.models.getuserbookings.response.UserBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Dictionary;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.notifications.AlarmReceiver;
import com.google.android.gms.tasks.OnFailureListener;
import app.booking.BookingEvent;
import app.util.DictionaryDownload;
import app.util.LogLevel;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback delegate for MainActivity.
 * Implements MSAL SilentAuthenticationCallback (onSuccess/onError), Retrofit Callback (onResponse/onFailure),
 * and OnFailureListener (onFailure for Google auth).
 */
public final class MainActivityLoadCallback
        implements SilentAuthenticationCallback, Callback<UserBooking>, OnFailureListener {

    private final MainActivity activity;

    public MainActivityLoadCallback(final MainActivity activity) {
        this.activity = activity;
    }

    // --- MSAL SilentAuthenticationCallback ---

    @Override
    public void onSuccess(final IAuthenticationResult authenticationResult) {
        // The token is written to Hawk before refreshAuthToken is called, so the new value is
        // already stored when the activity continues.
        Hawk.put("USER_OUTLOOK_TOKEN", authenticationResult.getAccessToken());
        activity.refreshAuthToken();
    }

    @Override
    public void onError(final MsalException exception) {
        // Loading stops before anything else. When activity logging throws, the error code and
        // message are sent as an analytics event instead, and the exception is handed on either
        // way.
        activity.setLoading(false);
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL", "MainActivity01 - " + exception.getErrorCode(), LogLevel.ERROR.getTipo());
        } catch (final Exception loggingError) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "MainActivity01 " + exception.getErrorCode() + exception.getMessage());
            GlobalApplication.analytics.logEvent("MSAL", bundle);
        }
        MainActivity.handleMsalException(activity, exception);
    }

    // --- Retrofit Callback<UserBooking> ---

    @Override
    public void onResponse(final Call<UserBooking> call, final Response<UserBooking> response) {
        if (response.isSuccessful()) {
            final Intent intent = new Intent(activity, AlarmReceiver.class);
            final UserBooking userBookingPrevious = (UserBooking) response.body();
            Iterator bookingIterator;
            bookingIterator = userBookingPrevious.getUserIsInvited().iterator();

            // Every booking in the reply has its alarm cancelled, invited bookings first and then
            // organizer bookings, before anything is rescheduled below.
            while (bookingIterator.hasNext()) {
                final UserIsInvited userIsInvited = (UserIsInvited) bookingIterator.next();
                MainActivity.cancelBookingAlarm(userIsInvited);
            }

            bookingIterator = userBookingPrevious.getUserIsOrganizer().iterator();

            while (bookingIterator.hasNext()) {
                final UserIsOrganizer userIsOrganizer = (UserIsOrganizer) bookingIterator.next();
                MainActivity.cancelBookingAlarm(userIsOrganizer);
            }

            // Removes today's bookings: at 14:30 on some day, the range runs from 00:00 that day
            // to 00:00 the next day, both taken as milliseconds from DateTime.
            activity.removeBookingsBetween((new DateTime()).withTimeAtStartOfDay().getMillis(), (new DateTime()).plusDays(1).withTimeAtStartOfDay().getMillis());
            final List<UserIsOrganizer> userIsOrganizerList = ((UserBooking) response.body()).getUserIsOrganizer();
            final List<UserIsInvited> userIsInvitedList = ((UserBooking) response.body()).getUserIsInvited();
            final ArrayList<BookingEvent> result = new ArrayList<BookingEvent>();
            final HashMap<String, ArrayList<BookingEvent>> userBookingsRecurrent = new HashMap<String, ArrayList<BookingEvent>>();
            final HashMap<String, ArrayList<String>> multipleBookings = new HashMap<String, ArrayList<String>>();
            ArrayList<String> arrayList = null;
            if (!userIsOrganizerList.isEmpty()) {
                for (int i = 0; i < userIsOrganizerList.size(); ++i) {
                    final UserIsOrganizer userBookings = userIsOrganizerList.get(i);
                    final String type = userBookings.getResourceType();
                    // The check-in rule applies only to PENDING or EXPIRED bookings. An EXPIRED
                    // all-day WORKSTATION booking gets true regardless of time, while an EXPIRED
                    // booking of any other type gets true only when isWithin15Minutes(start, now)
                    // is true, and false otherwise.
                    if (userBookings.getStatus().equals("PENDING") || userBookings.getStatus().equals("EXPIRED")) {
                        if (!type.equals("WORKSTATION") || !userBookings.isAllDayBooking()) {
                            if (MainActivity.isWithin15Minutes(new Date(userBookings.getStartDate()), new Date(System.currentTimeMillis()))) {
                                userBookings.setIsChecking(true);
                            } else {
                                userBookings.setIsChecking(false);
                            }
                        } else {
                            userBookings.setIsChecking(true);
                        }
                    }
                    result.add(userBookings);
                    // Organizer and invited bookings are both grouped into userBookingsRecurrent
                    // through MainActivity.groupByRecurrentId.
                    MainActivity.groupByRecurrentId(userBookings, userBookingsRecurrent);
                    // arrayList is reused across iterations and points to the id list for this
                    // booking's multiple-booking id, created on first sight of that id.
                    if (userBookings.getMultipleBookingId() != null && !userBookings.getMultipleBookingId().isEmpty()) {
                        if (!multipleBookings.containsKey(userBookings.getMultipleBookingId())) {
                            arrayList = new ArrayList<>();
                        } else {
                            arrayList = multipleBookings.get(userBookings.getMultipleBookingId());
                        }
                        arrayList.add(userBookings.getId());
                        multipleBookings.put(userBookings.getMultipleBookingId(), arrayList);
                    }
                }
            }

            if (!userIsInvitedList.isEmpty()) {
                for (int i = 0; i < userIsInvitedList.size(); ++i) {
                    final UserIsInvited userBookings = userIsInvitedList.get(i);
                    // Invites have no WORKSTATION case: a PENDING or EXPIRED invite is flagged by
                    // the 15-minute check alone, set to either true or false.
                    if (userBookings.getStatus().equals("PENDING") || userBookings.getStatus().equals("EXPIRED")) {
                        if (MainActivity.isWithin15Minutes(new Date(userBookings.getStartDate()), new Date(System.currentTimeMillis()))) {
                            userBookings.setIsChecking(true);
                        } else {
                            userBookings.setIsChecking(false);
                        }
                    }
                    result.add(userBookings);
                    MainActivity.groupByRecurrentId(userBookings, userBookingsRecurrent);
                }
            }

            // Runs over all bookings of the reply together, after the flags are set and before
            // alarms are scheduled.
            MainActivity.markSpaceConflicts(result);
            final List<UserIsOrganizer> updateListOrganizer = new ArrayList<>();
            final List<UserIsInvited> updateListInvited = new ArrayList<>();
            bookingIterator = result.iterator();

            while (bookingIterator.hasNext()) {
                final BookingEvent ue = (BookingEvent) bookingIterator.next();
                // Null entries and bookings with a find-slot id get no alarms. No local alarm map
                // is consulted here; cancellation already happened at the top for every booking.
                if (ue != null && (ue.getFindSlotId() == null || ue.getFindSlotId().equals(""))) {
                    activity.scheduleBookingAlarmsFor(ue, intent);
                }
                if (ue instanceof UserIsOrganizer) {
                    updateListOrganizer.add((UserIsOrganizer) ue);
                } else {
                    updateListInvited.add((UserIsInvited) ue);
                }
            }

            ((UserBooking) response.body()).setUserIsOrganizer(updateListOrganizer);
            ((UserBooking) response.body()).setUserIsInvited(updateListInvited);
            UserBooking userBookingPresent = (UserBooking) response.body();
            final UserBooking userBookingVoid = new UserBooking();
            final UserBooking myBookings = (UserBooking) Hawk.get("USERBOOKINGS", userBookingVoid);
            // A stored UserBooking may lack either list, so each missing one is replaced by an
            // empty list; otherwise addAll below would be called on null.
            if (myBookings.getUserIsOrganizer() == null) {
                myBookings.setUserIsOrganizer(new ArrayList<>());
            }

            if (myBookings.getUserIsInvited() == null) {
                myBookings.setUserIsInvited(new ArrayList<>());
            }

            myBookings.getUserIsOrganizer().addAll(userBookingPresent.getUserIsOrganizer());
            myBookings.getUserIsInvited().addAll(userBookingPresent.getUserIsInvited());
            Hawk.put("USERBOOKINGS", myBookings);
            final Gson gson = new Gson();
            // Each recurrent group becomes a JSON string under its recurrent id, serialized with
            // the organizer list type, and the whole map replaces the stored
            // "USERBOOKINGSRECURRENT".
            final Type typeRecurrent = new TypeToken<ArrayList<UserIsOrganizer>>() {
            }.getType();
            final HashMap<String, String> jsonRecurrent = new HashMap<String, String>();
            final Iterator<String> iterator3 = userBookingsRecurrent.keySet().iterator();

            while (iterator3.hasNext()) {
                final String key = iterator3.next();
                final String json = gson.toJson(userBookingsRecurrent.get(key), typeRecurrent);
                jsonRecurrent.put(key, json);
            }

            Hawk.put("USERBOOKINGSRECURRENT", jsonRecurrent);
            Hawk.put("USERBOOKINGSMULTIPLE", multipleBookings);
            // The dictionaries download on a thread of their own: this reply arrives on the main thread, where
            // Android allows no network call. The requests below do not wait for them.
            new Thread(() -> {
                final UserResources userResources = (UserResources) (GlobalApplication.userResources != null ? GlobalApplication.userResources : new UserResources());
                final String url = (String) Hawk.get("DICTIONARY_LAST_URL", "");
                String urlResponse = "";
                // urlResponse is the first dictionary's path, or empty when there is none. It
                // becomes the new "DICTIONARY_LAST_URL" only when every dictionary is either
                // already stored or downloaded and written without error.
                if (userResources.getDictionaries() != null && userResources.getDictionaries().size() > 0 && userResources.getDictionaries().get(0) != null && (userResources.getDictionaries().get(0)).getDictionary() != null) {
                    urlResponse = ( userResources.getDictionaries().get(0)).getDictionary();
                }

                boolean updateUrl = false;
                UserResources userData;
                userData = GlobalApplication.userResources;
                final AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
                UserResources finalUserData = userData;
                // With no user resources or no dictionaries, nothing is downloaded and updateUrl
                // stays false, so the stored URL is left unchanged.
                if (userData != null && userData.getDictionaries() != null && userData.getDictionaries().size() > 0) {
                    boolean noHayAlgunError = true;
                    Map<String, DictionaryDownload> dictionaryHashMap = new HashMap<>();
                    File file = new File(GlobalApplication.getDataDirectory());
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    Iterator iterator = finalUserData.getDictionaries().iterator();

                    while (iterator.hasNext()) {
                        Dictionary dictionaryDownload = (Dictionary) iterator.next();
                        final DictionaryDownload d = new DictionaryDownload();
                        // d.listener holds the organization id, the key used in dictionaryHashMap,
                        // and d.owner holds the dictionary path appended to the download route.
                        // For example, a path "org1/words.json" gives a route ending in
                        // "organizations/org1/words.json" and the local name "words.json".
                        d.listener = dictionaryDownload.getOrganization().getId();
                        d.owner = dictionaryDownload.getDictionary();
                        String constructedURL = "/api/v1/velrazo/download/organizations/" + (String) d.owner;
                        final String path = GlobalApplication.getDataDirectory();
                        File folder = new File(path);
                        String name;

                        // The download is skipped when a file with the same name is already stored
                        download:
                        {
                            // Only the last path segment is compared with the stored file names. A
                            // skipped entry leaves noHayAlgunError unchanged and is still added to
                            // dictionaryHashMap.
                            if (folder.exists() && folder.isDirectory()) {
                                name = (new File(constructedURL)).getName();
                                File[] files = folder.listFiles();
                                if (files != null) {
                                    for (File fileEn : files) {
                                        if (fileEn.getName().equals(name)) {
                                            break download;
                                        }
                                    }
                                }
                            }

                            // Before each download, files in the data directory whose names match
                            // no current dictionary path are deleted, as decided by
                            // esDiccionarioActual. This runs once for each dictionary that is not
                            // already stored.
                            file = new File(GlobalApplication.getDataDirectory());
                            if (file.isDirectory()) {
                                final String[] children = file.list();
                                if (children != null && children.length > 0) {
                                    for (int i = 0; i < children.length; ++i) {
                                        if (!esDiccionarioActual(finalUserData, children[i])) {
                                            (new File(file, children[i])).delete();
                                        }
                                    }
                                }
                            }

                            try {
                                final String nameFile = (new File((String) d.owner)).getName();
                                final String destinationFile = GlobalApplication.getDataDirectory() + nameFile;
                                // execute() blocks until the reply arrives, which this background
                                // thread allows. The request carries the stored auth token as a
                                // Bearer header.
                                final Call<ResponseBody> callDiccionario = this.activity.apiService.fetchRawResponse("Bearer " + auth.getToken(), "ANDROID/3.11.7", constructedURL);
                                final Response<ResponseBody> responseDiccionario = callDiccionario.execute();
                                if (responseDiccionario != null && responseDiccionario.body() != null && responseDiccionario.isSuccessful()) {
                                    // When writeResponseToFile reports failure, the file named
                                    // after the dictionary is deleted from the data directory, so
                                    // the name check above will not treat a partial copy as
                                    // stored.
                                    if (!MainActivity.writeResponseToFile(responseDiccionario.body(), d)) {
                                        final File fileD = new File(destinationFile);
                                        if (fileD.exists()) {
                                            fileD.delete();
                                        }
                                        noHayAlgunError = false;
                                    }
                                } else {
                                    // A failed status, a missing body or any exception marks the
                                    // run as failed, which keeps the old "DICTIONARY_LAST_URL";
                                    // the loop still moves on to the next dictionary.
                                    noHayAlgunError = false;
                                }
                            } catch (final Exception error) {
                                noHayAlgunError = false;
                            }
                        }

                        dictionaryHashMap.put((String) d.listener, d);
                    }

                    updateUrl = noHayAlgunError;
                }

                if (updateUrl) {
                    Hawk.put("DICTIONARY_LAST_URL", urlResponse);
                }
            }).start();

            final ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
            // Runs right after the thread is started, without waiting for it. With the parking
            // module enabled, the vehicles are fetched and ParkingResponseCallback takes over;
            // otherwise the year's bookings are requested directly.
            if (modulesOrganization != null && modulesOrganization.getParking()) {
                final AuthToken parkingAuth = (AuthToken) Hawk.get("AUTHTOKEN");
                activity.apiService.getVehicles("Bearer " + parkingAuth.getToken(), "ANDROID/3.11.7")
                        .enqueue(new ParkingResponseCallback(activity));
            } else {
                activity.fetchYearBookings();
            }
        } else {
            try {
                // The error body's "message" is mapped through ErrorCode.getStatus. A missing
                // body, malformed JSON or absent key falls back to the generic message.
                final JSONObject jObjError = new JSONObject(response.errorBody().string());
                activity.showErrorMessage(ErrorCode.getStatus(jObjError.getString("message")));
            } catch (final Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public void onFailure(final Call<UserBooking> call, final Throwable throwable) {
        ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage(activity, false, "onFailure ->"), "MainActivity");
        // SocketTimeoutException is tested before IOException because it is a subclass of it and
        // would otherwise show the connection message. A cancelled call is only logged.
        if (throwable instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (throwable instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        }
    }

    /**
     * Returns true when name equals the last path segment of any non-null dictionary path. For
     * example, "a/b/x.bin" matches "x.bin", and an empty dictionary list returns false.
     */
    private static boolean esDiccionarioActual(final UserResources data, final String name) {
        for (Object o : data.getDictionaries()) {
            final Dictionary dic = (Dictionary) o;
            if (dic != null && dic.getDictionary() != null && (new File(dic.getDictionary())).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    // --- OnFailureListener (Google Auth) ---

    @Override
    public void onFailure(final Exception e) {
        // Any logging failure is swallowed, so the login screen is always shown after a Google
        // sign-in failure.
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "GOOGLE", "getAuthGoogleCode onfailure  - " + e.getMessage(), LogLevel.ERROR.getTipo());
        } catch (final Exception ignored) {
        }
        activity.showLoginScreen();
    }
}
