/*
 * Drives the fixed-resource screens of the demo user who holds a fixed parking slot and a fixed
 * desk: each test reaches the resource by tapping visible texts (Profile, the fixed-resources
 * list, the resource's name), then checks in and out, cedes a day, cancels a two-day series, or
 * checks in through the camera. Assertions read both the on-screen texts and the backend's API
 * answers. openFixedParkingSlot starts the backend itself, while tests that seed data through the
 * API first call backend() and then openFixedResource, so the data exists before the app signs in.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.format.DateUtils;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Check in/out of my fixed parking slot, cede it for a day and cancel that cession, as Marcos, who has one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InfoFixedResourceFragmentTest {

    /** Signs in as the user with fixed resources, closes a start dialog if one shows, opens Profile > My fixed resources > the slot. */
    static MainActivity openFixedParkingSlot() throws Exception {
        // Must come first, because openFixedResource signs in against a backend that is already
        // running.
        backend();
        return openFixedResource("Plaza P-03");
    }

    /** The same on the stand-in already started, for the fixed resource that shows name. */
    static MainActivity openFixedResource(String name) throws Exception {
        MainActivity main = signIn("marcos@demo.example", "demo5678");
        // Sign-in may leave a dialog open or none at all; it is dismissed and the UI settled
        // before the taps below, which search the window by text.
        if (dialog() != null) {
            dialog().dismiss();
            settle();
        }
        View root = main.getWindow().getDecorView();
        tap(root, "Mi perfil");
        tap(root, "Mis recursos fijos");
        tap(root, name);
        return main;
    }

    /**
     * Looks the view up under the given root by id and passes it to Screens.click, so a dialog's
     * buttons can be pressed by id from its decor view.
     */
    static void click(View root, int id) throws InterruptedException {
        Screens.click(root.findViewById(id));
    }

    @Test
    public void checksInAndOutOfTheFixedParkingSlot() throws Exception {
        MainActivity main = openFixedParkingSlot();
        View root = main.getWindow().getDecorView();
        tap(root, "Check-in");
        assertTrue(texts(root).toString(), texts(root).contains("Check-in hecho"));
        assertTrue(texts(root).contains("Check-out"));
        tap(root, "Check-out");
        Dialog confirm = dialog();
        // Check-out asks for confirmation; its positive button ends the check-out.
        click(confirm.getWindow().getDecorView(), R.id.btn_positive);
        // After check-out neither the check-in nor the check-out label is left on the screen.
        assertFalse(texts(root).toString(), texts(root).contains("Check-out") || texts(root).contains("Check-in"));
    }

    @Test
    public void cedesTheSlotForTomorrowAndCancelsTheCession() throws Exception {
        MainActivity main = openFixedParkingSlot();
        View root = main.getWindow().getDecorView();
        tap(root, "Ceder");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(root, R.id.txtdateView);
        View calendar = dialog().getWindow().getDecorView();
        // When tomorrow falls in a later month than today (on a month's last day) the calendar is
        // first moved one month forward, because the day below is found only by its number's text.
        if (tomorrow.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(calendar, R.id.custom_dialog_calendar_img_next_month);
        }
        tap(calendar, String.valueOf(tomorrow.getDayOfMonth()));
        tap(calendar, "Aceptar");
        // The chosen date is expected as zero-padded day/month/year, e.g. the 5th of the third
        // month shows as "05/03/" followed by the year.
        assertTrue(texts(root).toString(), texts(root).contains(String.format("%02d/%02d/%d", tomorrow.getDayOfMonth(), tomorrow.getMonthValue(), tomorrow.getYear())));
        // The first "Ceder" opens the form; this second one submits it once the date is set.
        tap(root, "Ceder");
        assertTrue(texts(root).toString(), texts(root).contains("Cesión creada"));
        assertFalse(texts(root).contains("Sin cesiones"));

        // The cession's icon opens a confirmation whose positive button cancels it, leaving the
        // list empty again.
        click(root, R.id.cession_imageView);
        click(dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(texts(root).toString(), texts(root).contains("Sin cesiones"));
    }

    /** A cession of two days (a series), made from another device before the app starts, cancelled whole from the slot's cession list. */
    @Test
    public void cancelsASeriesOfCessionsWhole() throws Exception {
        backend();
        // Tomorrow's midnight in UTC, in milliseconds; each cession day ends one millisecond
        // before the next midnight, giving two consecutive whole days.
        long day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        api("marcos@demo.example", "demo5678", "POST", "/api/v1/parkings/cessions", "{\"cessionDays\":[{\"startDate\":" + day + ",\"endDate\":" + (day + DateUtils.DAY_IN_MILLIS - 1)
                + "},{\"startDate\":" + (day + DateUtils.DAY_IN_MILLIS) + ",\"endDate\":" + (day + 2 * DateUtils.DAY_IN_MILLIS - 1) + "}]}");
        MainActivity main = openFixedResource("Plaza P-03");
        View root = main.getWindow().getDecorView();
        Screens.click(root.findViewById(R.id.cession_imageView));
        tap(dialog().getWindow().getDecorView(), "Todas las cesiones");
        tap(dialog().getWindow().getDecorView(), "Anular");
        assertTrue(texts(root).toString(), texts(root).contains("Sin cesiones"));
        // No "startDate" in the cessions answer means no cession of either day remains.
        assertFalse(api("marcos@demo.example", "demo5678", "GET", "/api/v1/parkings/cessions", null).contains("startDate"));
    }

    /** Marcos's fixed desk checked in by the camera at its poster; the screen then offers check-out. */
    @Test
    public void checksInTheFixedDeskByTheCamera() throws Exception {
        backend();
        // Granted to the application before sign-in, so the check-in flow finds the camera
        // permission already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = openFixedResource("Puesto 2.02");
        View root = main.getWindow().getDecorView();
        // Drains the activities recorded as started so far, so the peek below sees only the one
        // that check-in starts.
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's
        }
        tap(root, "Check-in");
        tap(dialog().getWindow().getDecorView(), "Entendido");
        // Peeked, not taken, so the same intent stays queued for next(main) and is reused to route
        // the result back.
        android.content.Intent scanner = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
        assertTrue(String.valueOf(scanner), scanner != null && "EXTRA_MODE_CHECK_FIXED_RESOURCE".equals(scanner.getStringExtra("EXTRA_MODE")));
        System.setProperty("vision.poster", "WS-5"); // the camera looks at the desk's poster
        try {
            android.app.Activity camera = next(main);
            // The camera activity has already finished; its result code and intent are delivered
            // to the main activity as a returned result.
            assertTrue(camera.isFinishing());
            org.robolectric.Shadows.shadowOf(main).receiveResult(scanner, org.robolectric.Shadows.shadowOf(camera).getResultCode(), org.robolectric.Shadows.shadowOf(camera).getResultIntent());
            settle();
        } finally {
            // Cleared in finally so later tests never see the poster value.
            System.clearProperty("vision.poster");
        }
        assertTrue(api("marcos@demo.example", "demo5678", "GET", "/api/v2/users/me/resources/workstations/fixedworkstation", null).contains("CHECK_IN_DONE"));
        assertTrue(texts(root).toString(), texts(root).contains("Check-out"));
    }
}
