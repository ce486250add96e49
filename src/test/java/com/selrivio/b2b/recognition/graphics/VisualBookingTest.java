package com.selrivio.b2b.recognition.graphics;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Scanner tab opens the camera in booking mode; the poster in front of it books its desk from now on. */
@RunWith(RobolectricTestRunner.class)
public class VisualBookingTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final DateTimeZone jodaZone = DateTimeZone.getDefault();

    @After
    public void restore() {
        System.clearProperty("vision.poster");
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    /** Signs in and taps the Scanner tab: the intent of the camera screen that it opens. */
    private static Intent openScanner(MainActivity main) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened (terms and conditions) are not this test's
        }
        tap(main.getWindow().getDecorView(), "Escáner");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        return shadowOf(main).peekNextStartedActivity();
    }

    @Test
    public void scannerTabOpensTheCameraForBooking() throws Exception {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent camera = openScanner(signIn());
        assertEquals(FreeOrFullWorkplace.class.getName(), camera.getComponent().getClassName());
        assertEquals("EXTRA_MODE_BOOKING", camera.getStringExtra("EXTRA_MODE"));
    }

    /**
     * The camera books the desk of the poster it reads from now on, which the app offers within the desks' opening
     * hours (08:00-20:00): the phone keeps a time zone where it is now between 11:00 and 12:00, whatever the run's hour.
     */
    @Test
    public void thePosterInFrontOfTheCameraBooksItsDesk() throws Exception {
        backend();
        TimeZone phone = TimeZone.getTimeZone(ZoneOffset.ofHours(11 - Instant.now().atZone(ZoneOffset.UTC).getHour()));
        TimeZone.setDefault(phone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(phone));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("vision.poster", "WS-3");
        MainActivity main = signIn();
        Intent intent = openScanner(main);
        Activity camera = next(main);
        settle();

        // the scanner read WS-3 and shows desk 1.03, free now, in its dialog (under the closed progress dialog): its button books it
        android.app.Dialog desk = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            desk = shown instanceof com.selrivio.b2b.ui.auxiliary.DialogHolder && shown.isShowing() ? shown : desk;
        }
        List<String> shown = texts(desk.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Puesto 1.03") && shown.contains("Disponible ahora"));
        click(desk.findViewById(R.id.btnBooking));
        assertTrue(camera.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
        assertTrue(texts(main).toString(), texts(main).contains("Puesto reservado"));

        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String bookings = api("GET", "/api/v2/user/bookings?rangeStartDate=" + today.minusDays(1) + "&rangeEndDate=" + today.plusDays(2), null);
        int desk3 = 0;
        for (JsonElement booking : JsonParser.parseString(bookings).getAsJsonObject().getAsJsonArray("userIsOrganizer")) {
            desk3 += booking.getAsJsonObject().getAsJsonObject("resource").get("id").getAsString().equals("ws-3") ? 1 : 0;
        }
        assertEquals(bookings, 1, desk3);
    }
}
