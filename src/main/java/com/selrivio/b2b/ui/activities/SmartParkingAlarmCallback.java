/*
 * Handles the building holiday-calendar response by rebuilding the smart-parking reminder alarms
 * for the next 30 days and then continuing the activity's startup. Old alarms carrying the
 * "#smartparking#" marker are removed first. Each day that is not excluded and whose alarm time
 * has not passed gets a new alarm with a unique extra that contains the marker. Whether the
 * response succeeds or fails, it always ends by showing the next screen or checking policies. It
 * also serves as an MSAL client listener and as a completion listener that logs the user out.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.notifications.AlarmReceiver;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.alarm.AlarmHelper;
import app.util.BookingUtils;
import app.util.LogLevel;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.joda.time.format.ISODateTimeFormat;
import logging.ErrorLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import org.threeten.bp.zone.ZoneOffsetTransition;

/**
 * Handles the building holiday calendars response and schedules the smart parking alarms.
 */
public final class SmartParkingAlarmCallback implements
        IPublicClientApplication.ISingleAccountApplicationCreatedListener,
        OnCompleteListener, Callback<GetBuildingHolidayCalendarsResponse> {

    public final MainActivity activity;

    public SmartParkingAlarmCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The task's outcome is not inspected: completion always clears loading, passes false for both
     * login flags, and logs out.
     */
    @Override
    public void onComplete(Task voidTask) {
        activity.setLoading(false);
        Hawk.put("ISLOGINOUTLOOK", false);
        Hawk.put("ISSOCIALLOGIN", false);
        activity.logout();
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        // The client is stored before the silent-token request is made.
        activity.msalClient = application;
        activity.acquireTokenSilently();
    }

    @Override
    public void onError(MsalException exception) {
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                    "MainActivity05 " + exception.getErrorCode() + exception.getMessage(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "MainActivity05 " + exception.getErrorCode() + exception.getMessage());
            GlobalApplication.analytics.logEvent("MSAL", bundle);
        }
        MainActivity.handleMsalException(activity, exception);
    }

    @Override
    public void onFailure(Call<GetBuildingHolidayCalendarsResponse> call, Throwable failure) {
        ErrorLogger.logFailure(failure, new StringBuilder("onFailure ->"), "MainActivity");
        activity.setLoading(false);

        if (failure instanceof SocketTimeoutException) {
            activity.showUnknownError();
        } else if (failure instanceof IOException) {
            activity.showUnknownError();
        } else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showUnknownError();
        }
    }

    @Override
    public void onResponse(Call<GetBuildingHolidayCalendarsResponse> call,
                           Response<GetBuildingHolidayCalendarsResponse> response) {
        // Loading is cleared up front because every path below, including the final navigation,
        // ends the request.
        activity.setLoading(false);

        if (response.isSuccessful()) {
            // The holiday entries are copied into a raw list. contains() below matches only
            // entries equal to the LocalDate being checked.
            ArrayList rawList = new ArrayList<>();
            rawList.addAll(response.body().getHolidayCalendarsArray());
            final UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            final UserInfo info = GlobalApplication.getUserInfo();

            // When no usable building is set, all smart-parking alarms are removed. When a
            // building is set but the notification preference is off, existing alarms stay
            // untouched.
            if (preferences.getActualSmartParkingBuilding() != null
                    && preferences.getActualSmartParkingBuilding().getId() != null
                    && !preferences.getActualSmartParkingBuilding().getId().isEmpty()) {
                if (preferences.isPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED()) {
                    final int beforeParking
                            = preferences.getTIMER_SMART_PARKING_STARTED();

                    final DateTimeZone buildingZone = DateTimeZone.forID(BookingUtils.getBuildingTimezone(
                            preferences.getActualSmartParkingBuilding().getId()));

                    // Integer.valueOf(String.valueOf(...)) throws NumberFormatException unless the
                    // value's text is an int. For example, 3000000000 fails, and that exception is
                    // not caught in this method.
                    final DateTime freeDateTime =
                            new DateTime(buildingZone)
                                    .withMillisOfDay(Integer.valueOf(String.valueOf(info.getOrganization().getModules()
                                            .getSmartParkingConfig()
                                            .getRoutine1ExecutionTimeMs())))
                                    .minusMinutes(beforeParking)
                                    .withZone(DateTimeZone.getDefault());

                    // Chooses the per-day exclusion rule used in the loop: the parking check with
                    // the working-day test, or only the next-day holiday test.
                    boolean isParkingConfigured =
                            GlobalApplication.isDigitalDisconnectionAllowed("PARKING");

                    // Clearing before scheduling keeps reruns from stacking duplicate alarms for
                    // the same days.
                    AlarmHelper.removeAlarmsContaining("#smartparking#");

                    // Hour and minute are read once, so every scheduled day uses the same clock
                    // time.
                    int alarmHour = freeDateTime.getHourOfDay();
                    int alarmMinute = freeDateTime.getMinuteOfHour();
                    final Intent intent = new Intent(activity, AlarmReceiver.class);

                    LocalDate initialDate = LocalDate.now();

                    // One alarm per day for the next 30 days, skipping holidays and excluded days
                    for (int i = 0; i < 30; i++) {
                        // i runs from 0 to 29, so today is the first candidate and the 30th day
                        // from today is the last.
                        LocalDate targetDate = initialDate.plusDays(i);

                        if (isParkingConfigured) {
                            ZoneId zone = ZoneId.systemDefault();
                            Jdk8Methods.requireNonNull(zone, "zone");
                            LocalDateTime startOfDay = LocalDateTime.of(targetDate, LocalTime.MIDNIGHT);
                            // Fixed-offset zones have no transitions, so the rules lookup is
                            // skipped for them.
                            if (!(zone instanceof ZoneOffset)) {
                                ZoneOffsetTransition transition = zone.getRules().getTransition(startOfDay);
                                // If midnight falls inside a daylight-saving gap, it is moved
                                // forward by the gap length. For a jump from +01:00 to +02:00 that
                                // is 7200 − 3600 = 3600 seconds after dateTimeBefore.
                                if (transition != null && transition.isGap()) {
                                    startOfDay = transition.getDateTimeBefore().plusSeconds(
                                            transition.getOffsetAfter().getTotalSeconds() - transition.getOffsetBefore().getTotalSeconds());
                                }
                            }
                            ZonedDateTime zoned = ZonedDateTime.ofLocal(startOfDay, zone, null);
                            // The epoch value is built from whole seconds plus the nanosecond part
                            // of the local time, then reduced to milliseconds for isWorkingDay.
                            long epochMillis = Instant.ofEpochSecond(zoned.toEpochSecond(),
                                    zoned.toLocalTime().getNano()).toEpochMilli();
                            // A day is left without an alarm when it appears in the holiday list
                            // or when isWorkingDay returns true for its midnight.
                            if (rawList.contains(targetDate)
                                    || BookingUtils.isWorkingDay(epochMillis,
                                    DateTimeZone.forID(ZoneId.systemDefault().toString()))) {
                                continue;
                            }
                        } else if (rawList.contains(targetDate.plusDays(1L))) {
                            // Without the parking check, a day is skipped when the following day
                            // is in the holiday list.
                            continue;
                        }

                        // Starts from midnight of targetDate in the current zone and applies
                        // alarmHour and alarmMinute through the chained calls.
                        BaseDateTime freeDate =
                                new DateTime(
                                        targetDate.getYear(),
                                        targetDate.getMonthValue(),
                                        targetDate.getDayOfMonth(),
                                        0,
                                        0,
                                        DateTimeZone.forID(ZoneId.systemDefault()
                                                .toString()))
                                        .withTimeAtStartOfDay()
                                        .withHourOfDay(alarmHour)
                                        .withMinuteOfHour(alarmMinute)
                                        .withSecondOfMinute(0)
                                        .withMillisOfSecond(0);
                        // This comparison against a fresh DateTime decides whether the day gets an
                        // alarm; days failing it are left out.
                        if ((new DateTime()).getMillis() < freeDate.getMillis()) {
                            Log.d("ALARMA_SMART_PARKING", "Alarma programada para: "
                                    + ISODateTimeFormat.dateTime().print(freeDate));

                            // Third comes the alarm's time, as in every stored alarm (BootCompletedReceiver sets it
                            // again from it), then hour 8 and minute 5 unpadded: "<uuid>#smartparking#<ms>#85#". The marker is what removeAlarmsContaining
                            // matches.
                            final String extra = UUID.randomUUID()
                                    .toString()
                                    + "#smartparking#"
                                    + freeDate.getMillis() + "#" + alarmHour
                                    + alarmMinute
                                    + "#";

                            intent.putExtra("alarm", extra);
                            // The extra serves as both the intent payload and the alarm's
                            // identifier. The shared intent's "alarm" extra is overwritten on each
                            // iteration.
                            AlarmHelper.scheduleAlarm(activity, intent,
                                    extra, freeDate.getMillis(), false);
                        }
                    }
                }
            } else
                AlarmHelper.removeAlarmsContaining("#smartparking#");
        } else {
            // Unlike the other callbacks, the status text here comes from getStatus; any parsing
            // failure shows the generic error.
            try {
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                String errorCode = ErrorCode.getStatusTitle(errorObj.getString("message"));
                String status = ErrorCode.getStatus(errorObj.getString("message"));
                String details = ErrorCode.getStatusDetails(errorObj.getString("message"));
                activity.showStatusDialog(errorCode, status, details);
            } catch (Exception e) {
                activity.showUnknownError();
            }
        }

        // Reached after both success and error, so navigation continues even after an error dialog
        // has been shown.
        if (GlobalApplication.isParkingBlacklistEnabled())
            activity.fetchBlacklistDates();
        else
            activity.checkPoliciesAndPermissions();
    }
}
