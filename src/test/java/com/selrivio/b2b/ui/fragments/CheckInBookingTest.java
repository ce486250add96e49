package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: check in to a booking (up to the camera that reads the desk's poster) and check out of it. */
@RunWith(RobolectricTestRunner.class)
public class CheckInBookingTest {

    @Test
    public void checkInOpensTheScannerAndCheckOutFinishesTheBooking() throws Exception {
        backend();
        long now = System.currentTimeMillis();
        String id = bookWorkstation("ws-1", now + 10 * 60000, now + 3 * 3600000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        InfoBookingFragment info = openFirstBooking(main);
        assertTrue(texts(info.getView()).contains("Puesto 1.01"));

        tap(info.getView(), "Check-in");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeOrFullWorkplace.class.getName(), scanner.getComponent().getClassName());
        assertEquals("EXTRA_MODE_CHECK", scanner.getStringExtra("EXTRA_MODE"));
        assertTrue(scanner.getStringExtra("bookingselected").contains(id));

        // The scanner found the desk's poster and checked in (its part past the camera); the detail then offers check-out.
        api("POST", "/api/v2/bookings/checkin/" + id, null);
        info.refreshBooking(id, true);
        settle();
        tap(info.getView(), "Check-out");
        tap(dialog().getWindow().getDecorView(), "Aceptar");
        assertEquals("FINISHED", stored(id).get("status").getAsString());
    }
}
