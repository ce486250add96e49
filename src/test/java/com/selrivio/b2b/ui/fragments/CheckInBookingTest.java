package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;

import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check in to a booking that starts now, by the camera at the desk's poster or by the button for a parking slot, then check out. */
@RunWith(RobolectricTestRunner.class)
public class CheckInBookingTest {

    @After
    public void noPosterInFrontOfTheCamera() {
        System.clearProperty("vision.poster");
    }

    /** Opens the Bookings tab and taps its booking: the detail screen. */
    private static InfoBookingFragment openBooking(MainActivity main) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened (terms and conditions) are not this test's
        }
        tap(main.getWindow().getDecorView(), "Reservas");
        // a booking that starts in 10 minutes falls on the next day at 23:50, past this week's range on a Sunday
        chooseRange(find(main.getSupportFragmentManager(), MyBookingsFragment.class), main.getString(R.string.my_booking_option_next_30));
        click(main.tabFragments[1].getView().findViewById(R.id.eventView));
        return find(main.getSupportFragmentManager(), InfoBookingFragment.class);
    }

    @Test
    public void deskCheckedInByTheCameraAtItsPosterThenOut() throws Exception {
        backend();
        long now = System.currentTimeMillis();
        String id = bookWorkstation("ws-1", now + 10 * DateUtils.MINUTE_IN_MILLIS, now + 3 * DateUtils.HOUR_IN_MILLIS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        InfoBookingFragment info = openBooking(main);
        assertTrue(texts(info.getView()).contains("Puesto 1.01"));

        tap(info.getView(), "Check-in");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        Intent scanner = shadowOf(main).peekNextStartedActivity();
        assertEquals("EXTRA_MODE_CHECK", scanner.getStringExtra("EXTRA_MODE"));
        // the camera looks at the desk's poster: the scanner reads its code and checks in
        System.setProperty("vision.poster", "WS-1");
        Activity camera = next(main);
        assertTrue(camera instanceof FreeOrFullWorkplace);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("CONFIRMED", stored(id).get("status").getAsString());
        shadowOf(main).receiveResult(scanner, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();

        // back in the bookings (the tab tapped again), the booking now offers check-out
        info = openBooking(main);
        tap(info.getView(), "Check-out");
        tap(dialog().getWindow().getDecorView(), "Aceptar");
        assertEquals("FINISHED", stored(id).get("status").getAsString());
    }

    /** A poster that is not the booked desk's: the scanner says so and stays open; nothing is checked in. */
    @Test
    public void anotherPosterIsNotTheBookedDesk() throws Exception {
        backend();
        long now = System.currentTimeMillis();
        String id = bookWorkstation("ws-1", now + 10 * DateUtils.MINUTE_IN_MILLIS, now + 3 * DateUtils.HOUR_IN_MILLIS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        tap(openBooking(main).getView(), "Check-in");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        System.setProperty("vision.poster", "WS-2");
        Activity camera = next(main);
        assertFalse(camera.isFinishing());
        assertTrue(texts(dialog().getWindow().getDecorView()).toString(), texts(dialog().getWindow().getDecorView()).contains("Código no válido"));
        assertEquals("PENDING", stored(id).get("status").getAsString());
    }

    @Test
    public void parkingCheckedInByTheButtonThenOut() throws Exception {
        backend();
        String vehicle = api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        long now = System.currentTimeMillis();
        String booked = api("POST", "/api/v1/parkings/bookings/manual", "{\"resourceId\":\"pk-1\",\"vehicleId\":\""
                + JsonParser.parseString(vehicle).getAsJsonObject().get("id").getAsString() + "\",\"bookingDays\":[{\"startDate\":"
                + (now + 10 * DateUtils.MINUTE_IN_MILLIS) + ",\"endDate\":" + (now + 3 * DateUtils.HOUR_IN_MILLIS) + "}]}");
        String id = JsonParser.parseString(booked).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
        MainActivity main = signIn();
        InfoBookingFragment info = openBooking(main);
        assertTrue(texts(info.getView()).contains("Plaza P-01"));

        // the building checks parking in without the scanner: the button asks and checks in
        tap(info.getView(), "Check-in");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Check-in sin escáner"));
        tap(dialog().getWindow().getDecorView(), "Aceptar");
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(FreeOrFullWorkplace.class.getName(), started.getComponent().getClassName());
        }
        assertEquals("CONFIRMED", stored(id).get("status").getAsString());

        tap(info.getView(), "Check-out");
        tap(dialog().getWindow().getDecorView(), "Aceptar");
        assertEquals("FINISHED", stored(id).get("status").getAsString());
    }
}
