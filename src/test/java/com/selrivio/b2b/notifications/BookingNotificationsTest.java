package com.selrivio.b2b.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import app.alarm.AlarmHelper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubs.backend.BookingServer;

/** Booking reminder alarms and push messages about booking changes (Firebase delivery itself is the boundary). */
@RunWith(RobolectricTestRunner.class)
public class BookingNotificationsTest {
    private static final long HOUR = 3_600_000L;

    /**
     * A booking for tomorrow at 10:00 made elsewhere gets its start, check-in and expiration reminders at sign-in (15 and
     * 5 minutes before the start, and the end of the workstation rule's 30-minute margin); the start reminder fires a
     * notification that opens MainActivity; after a restart the stored alarms are all set again, each at its own time.
     */
    @Test
    public void bookingReminderAlarms() throws Exception {
        BookingServer server = Screens.backend();
        long start = LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String id = idOf(book(server, "ws-1", start));
        Screens.signIn();

        Application app = RuntimeEnvironment.getApplication();
        Map<String, Long> expected = Map.of("start", start - 15 * 60_000L, "checkin", start - 5 * 60_000L, "expiration", start + 30 * 60_000L);
        assertEquals(expected, reminders(id));

        // AlarmManager hands the receiver the intent as it was when the alarm was set; Robolectric keeps the one
        // Intent object that MainActivity reuses for all of a booking's alarms, so its extra is put back here.
        ScheduledAlarm reminder = alarm(id, "start");
        int code = shadowOf(reminder.operation).getRequestCode();
        app.sendBroadcast(new Intent(shadowOf(reminder.operation).getSavedIntent()).putExtra("alarm", AlarmHelper.loadAlarmIds().get(code)));
        Screens.settle();
        Notification shown = notification("Inicio de la reserva");
        assertEquals("Tu reserva comenzará en 15 minutos", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // a restart empties AlarmManager; BootCompletedReceiver sets the stored alarms again, none of them in the past
        AlarmManager manager = app.getSystemService(AlarmManager.class);
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            manager.cancel(alarm.operation);
        }
        long restart = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.settle();
        assertEquals(expected, reminders(id));
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            assertTrue(AlarmHelper.loadAlarmIds().get(shadowOf(alarm.operation).getRequestCode()), alarm.getTriggerAtMs() >= restart);
        }
    }

    /** The times at which the booking's reminders are set in AlarmManager, by type. */
    private static Map<String, Long> reminders(String id) {
        Map<String, Long> out = new TreeMap<>();
        for (String type : new String[] {"start", "checkin", "expiration"}) {
            ScheduledAlarm alarm = alarmOrNull(id, type);
            if (alarm != null) {
                out.put(type, alarm.getTriggerAtMs());
            }
        }
        return out;
    }

    private static ScheduledAlarm alarm(String id, String type) {
        ScheduledAlarm alarm = alarmOrNull(id, type);
        if (alarm == null) {
            throw new AssertionError("no " + type + " reminder set for " + id + " among " + AlarmHelper.loadAlarmIds());
        }
        return alarm;
    }

    /** The alarm set in AlarmManager whose stored value is the booking's reminder of that type. */
    private static ScheduledAlarm alarmOrNull(String id, String type) {
        HashMap<Integer, String> stored = AlarmHelper.loadAlarmIds();
        for (ScheduledAlarm alarm : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            String value = stored.get(shadowOf(alarm.operation).getRequestCode());
            if (value != null && value.startsWith(id + "#" + type + "#")) {
                return alarm;
            }
        }
        return null;
    }

    /** A pushed booking creation posts its notification and sets the booking's alarms; a pushed cancellation drops them. */
    @Test
    public void pushAboutBookingChange() throws Exception {
        BookingServer server = Screens.backend();
        Screens.signIn();
        JsonArray made = book(server, "ws-2", System.currentTimeMillis() + 3 * HOUR);
        String id = idOf(made);

        push("CREATE_BOOKING", made);
        Notification shown = notification("Reserva creada");
        assertEquals("Se ha creado tu reserva.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(AlarmHelper.loadAlarmIds().toString(), AlarmHelper.loadAlarmIds().containsValue(id + "#start#" + (longOf(made, "startDate") - 15 * 60_000L) + "#" + longOf(made, "startDate")));

        call(server, "DELETE", "/api/v2/bookings/" + id, token(server), null);
        push("CANCEL_BOOKING", made);
        assertEquals("Se ha anulado tu reserva.", notification("Reserva anulada").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(AlarmHelper.loadAlarmIds().toString(), AlarmHelper.loadAlarmIds().toString().contains(id));
    }

    /** A pushed notification tapped while the app is open goes back to the open MainActivity rather than stacking another. */
    @Test
    public void tappedPushReturnsToTheOpenApp() throws Exception {
        BookingServer server = Screens.backend();
        MainActivity main = Screens.signIn();
        push("CREATE_BOOKING", book(server, "ws-2", System.currentTimeMillis() + 3 * HOUR));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's
        }
        notification("Reserva creada").contentIntent.send();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(reuse, opened.getFlags() & reuse);
    }

    /** The data message as the backend pushes it, received by the app's push receiver. */
    private static void push(String type, JsonArray bookings) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("notification", type);
        message.putExtra("title", "Reserva");
        message.putExtra("message", "Cambio en la reserva");
        message.putExtra("bookings", bookings.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        Screens.settle();
    }

    /** The posted notification with the given title. */
    private static Notification notification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<String> titles = new ArrayList<>();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) {
                return posted;
            }
            titles.add(posted.extras.getString(Notification.EXTRA_TITLE));
        }
        throw new AssertionError("no notification \"" + title + "\" among " + titles);
    }

    /** Books a workstation for the demo user for one hour, as the web or another device would, and returns the bookings made. */
    private static JsonArray book(BookingServer server, String resource, long start) throws Exception {
        return JsonParser.parseString(call(server, "POST", "/api/v1/users/me/bookings/workstations/standard", token(server),
                "[{\"resource\":{\"id\":\"" + resource + "\"},\"startDate\":" + start + ",\"endDate\":" + (start + HOUR) + "}]"))
                .getAsJsonObject().getAsJsonArray("bookings");
    }

    private static String token(BookingServer server) throws Exception {
        return JsonParser.parseString(call(server, "POST", "/api/v1/login", null,
                "{\"email\":\"" + Screens.USER + "\",\"password\":\"" + Screens.PASSWORD + "\"}")).getAsJsonObject().get("token").getAsString();
    }

    private static String call(BookingServer server, String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String idOf(JsonArray bookings) {
        return bookings.get(0).getAsJsonObject().get("id").getAsString();
    }

    private static long longOf(JsonArray bookings, String key) {
        return bookings.get(0).getAsJsonObject().get(key).getAsLong();
    }
}
