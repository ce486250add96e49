/*
 * Turns a scheduled alarm broadcast into a local notification. The "alarm" extra is split on "#"
 * into an id, a type and one or two times. The alarm goes ahead only if AlarmHelper's saved alarm
 * strings still contain that id, or if the type is smartparking. A title and message are then
 * chosen by type and put back into the intent's own bundle, which is handed to
 * MessageReceivingService.processNotificationMessage. For smartparking alarms the result flag can
 * stop that hand-off, based on smart parking access and tomorrow's working status entries.
 */
package com.selrivio.b2b.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusEntry2;
import com.orhanobut.hawk.Hawk;

import app.alarm.AlarmHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String data = "";
        long timeBookingStart = 0;
        long timeBookingEnd = 0;
        try {
            if ((intent != null) && (intent.getExtras() != null)) {

                Bundle bundle = intent.getExtras();
                String value = bundle.getString("alarm");
                if (value != null) {
                    // Parts are id, type, start time and an optional end time. A value with fewer
                    // than two parts makes the values[1] read throw, and the catch below logs it.
                    String[] values = value.split("#");
                    if (values.length >= 3) {
                        timeBookingStart = Long.parseLong(values[2]);
                    }
                    // The end time is read only when there are exactly four parts; otherwise it
                    // stays 0, which sends buildBookingNotificationText down its "in N
                    // minutes/hours/days" branch.
                    if (values.length == 4) {
                        timeBookingEnd = Long.parseLong(values[3]);
                    }
                    String type = values[1];

                    String title = "";

                    String text = "";

                    // revisar si las alarmas correspondientes a value coinciden con las del hashmap
                    boolean containsIdBooking = false;
                    HashMap<Integer, String> hashMap = AlarmHelper.loadAlarmIds();

                    if (hashMap != null) {
                        ArrayList<Integer> keys = new ArrayList<>();
                        keys.addAll(hashMap.keySet());
                        for (Integer key : keys) {
                            // A substring test against each saved alarm string. For example, id
                            // "abc" matches a stored "abc#start#1000#2000".
                            if (hashMap.get(key).contains(values[0])) {
                                containsIdBooking = true;
                                break;
                            }
                        }
                    }

                    Log.d("ERROR ALARM", "containsIdBooking = " + containsIdBooking);
                    // revisar si la alarma correspondiente a value es de tipo smartParking
                    if (containsIdBooking || type.equals("smartparking")) {
                        // Only the smartparking branch ever clears this flag; every other type is
                        // always handed on.
                        boolean result = true;
                        switch (type) {

                            case "start": {
                                title = context.getResources().getString(R.string.title_notification_start_booking);
                                text = AlarmReceiver.buildBookingNotificationText(timeBookingStart, timeBookingEnd, context, true);
                                break;
                            }

                            case "end": {
                                title = context.getResources().getString(R.string.title_notification_end_booking);
                                text = AlarmReceiver.buildBookingNotificationText(timeBookingStart, timeBookingEnd, context, false);
                                break;
                            }

                            case "checkin": {
                                title = context.getResources().getString(R.string.title_notification_check_in_booking);
                                text = context.getResources().getString(R.string.local_notification_reserva_checkin_message);
                                break;
                            }

                            case "expiration": {
                                title = context.getResources().getString(R.string.title_notification_expiration_booking);
                                text = context.getResources().getString(R.string.local_notification_reserva_checkin);
                                break;
                            }

                            case "smartparking": { // AQUÍ ES DONDE SE HACE SMART PARKING
                                UserInfo userInfo = GlobalApplication.getUserInfo();
                                if (GlobalApplication.hasSmartParkingAccess()) {
                                    UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
                                    if (userHawkPreferences.getActualSmartParkingBuilding() != null && userHawkPreferences.getActualSmartParkingBuilding().getId() != null && !userHawkPreferences.getActualSmartParkingBuilding().getId().isEmpty()) {
                                        DateTimeZone dateTimeZone = DateTimeZone.forID(userHawkPreferences.getActualSmartParkingBuilding().getTimezone());
                                        // The routine time, in milliseconds since midnight, is
                                        // placed on today's date in the building's time zone. It
                                        // goes through Integer.valueOf, so it must fit an int. For
                                        // example, 32400000 gives 09:00.
                                        DateTime dateTime = new DateTime(dateTimeZone)
                                                .withMillisOfDay(Integer.valueOf(String.valueOf(
                                                        userInfo.getOrganization().getModules().getSmartParkingConfig().getRoutine1ExecutionTimeMs())
                                                ));
                                        title = context.getResources().getString(R.string.notification_alarm_smart_parking_title);
                                        text = context.getResources().getString(R.string.notification_alarm_smart_parking_message, new SimpleDateFormat("HH:mm").format(dateTime.toDate()));
                                        UserWorkingStatusInformation userWorkingStatusInformation = (UserWorkingStatusInformation) Hawk.get("USER_WORKING_STATUS_INFO");

                                        WorkingStatusCalendar workingStatusCalendar = new WorkingStatusCalendar(null, null, userWorkingStatusInformation, null, true);
                                        // Looks up the working status entries for tomorrow, using
                                        // the device's local date.
                                        ArrayList<WorkingStatusEntry2> entries = workingStatusCalendar.getStatusesForDay(LocalDate.now().plusDays(1L));

                                        // no notification on another day or when the working status blocks bookings
                                        if (!entries.isEmpty()) {
                                            for (WorkingStatusEntry2 entry : entries) {
                                                // When the two dates are the same day, an entry with
                                                // no blocking working status is skipped. Any other
                                                // entry clears result and ends the loop, so one
                                                // blocking entry is enough to suppress the
                                                // notification. An empty list leaves result true.
                                                if (BookingUtils.isSameDay(new DateTime().withTimeAtStartOfDay().getMillis(), dateTime.withTimeAtStartOfDay().getMillis())) {
                                                    UserWorkingStatusException statusException = entry.workingStatusException;
                                                    if (statusException == null || statusException.getWorkingStatus() == null
                                                            || !statusException.getWorkingStatus().isMustBlockBookings()) {
                                                        continue;
                                                    }
                                                }
                                                result = false;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    result = false;
                                }
                                break;
                            }

                            default:
                                // An unknown type still reaches the hand-off below with no title
                                // key and an empty message.
                                title = "";
                        }//fin switch
                        // The title is added only when non-empty, but the message is always put,
                        // even as "".
                        if (!"".equals(title)) {
                            bundle.putString("title", title);
                        }
                        bundle.putString("message", text);
                        if (result) {
                            MessageReceivingService.processNotificationMessage(context, bundle);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            data = e.getMessage();
            Log.e("ERROR ALARM", "Error onReceive: " + data);
        }
    }

    /**
     * Chooses between two kinds of text. When the start and end times are equal and both non-zero,
     * it gives the fixed "started" or "ended" text. Otherwise it says how long remains, using the
     * start or end timer from user preferences and the unit that fits. For example, 45 gives "45
     * minutes", 90 rounds up to 2 hours, and 1500 gives 25 hours, which rounds up to 2 days. Hour
     * and day words are singular only for a count of 1; minutes always use one resource word.
     */
    public static String buildBookingNotificationText(long timeBookingStart, long timeBookingEnd, Context context, boolean isStart) {
        String text = "";
        if (timeBookingStart != 0 && timeBookingEnd != 0 && timeBookingStart == timeBookingEnd) {
            if (isStart) {
                text = context.getResources().getString(R.string.local_notification_reserva_comenzada);
            }
            else {
                text = context.getResources().getString(R.string.local_notification_reserva_terminada);
            }
        }
        else {
            UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
            long minutes = userHawkPreferences.getTIMER_START_BOOKING();
            if (!isStart) {
                minutes = userHawkPreferences.getTIMER_END_BOOKING();
            }
            String dia = "";
            if (minutes < 60) {
                dia = minutes + " " + context.getResources().getString(R.string.minutes);
            }
            else if (minutes < 1440) {
                long horas = (long)Math.ceil(minutes / 60.0);
                dia = String.valueOf(horas) + " " +
                        ((horas == 1) ? context.getResources().getString(R.string.hour) : context.getResources().getString(R.string.hours));
            }
            else {
                long dias = (long) Math.ceil((minutes / 60.0) / 24);
                dia = String.valueOf(dias) + " " + ((dias == 1) ? context.getResources().getString(R.string.day) : context.getResources().getString(R.string.days));
            }
            if (isStart) {
                text = context.getResources().getString(R.string.local_notification_reserva_comenzara_en, dia);
            }
            else {
                text = context.getResources().getString(R.string.local_notification_reserva_terminara_en,
                        dia);
            }
        }
        return text;
    }
}
