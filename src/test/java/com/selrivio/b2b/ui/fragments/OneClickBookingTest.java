/*
 * Signs in against a fresh backend and taps Home's "Reserva en 1 clic" twice in one run. The first
 * tap uses the user's saved preferences and must book a desk, possibly through a next-day proposal
 * dialog, and the booking is then read back through the bookings API. The preferred floor
 * workstation is then cleared and saved, so the second tap must open a dialog that leads to the
 * preferences screen. This second half depends on the session and Home screen left by the first.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home "Reserva en 1 clic" books a desk with the saved preferences; without them a dialog sends to the profile. */
@RunWith(RobolectricTestRunner.class)
public class OneClickBookingTest {
    @Test
    public void oneClickBooksWithSavedPreferences() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.tap(home.getView(), "Reserva en 1 clic");
        Dialog dialog = Screens.dialog();
        if (dialog != null) { // the preferred start (09:00) has passed today: the proposal for the next day
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).toString(),
                    Screens.texts(dialog.getWindow().getDecorView()).contains("Reserva para mañana"));
            Screens.tap(dialog.getWindow().getDecorView(), "Reservar");
        }
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reserva realizada"));
        // The range covers today and tomorrow because the booking lands on either one, depending
        // on whether the next-day dialog was shown.
        String bookings = Screens.api("GET", "/api/v2/user/bookings?rangeStartDate=" + LocalDate.now()
                + "&rangeEndDate=" + LocalDate.now().plusDays(1), null);
        assertTrue(bookings, bookings.contains("\"id\":\"bk-1\"") && bookings.contains("\"floorId\":\"f-1\""));

        UserHawkPreferences prefs = GlobalApplication.getUserPreferences();
        // The cleared value is saved back before the second tap, so that tap runs against
        // preferences without a floor workstation.
        prefs.setActualFloorWorkstation(null);
        GlobalApplication.saveUserPreferences(prefs);
        Screens.tap(home.getView(), "Reserva en 1 clic");
        List<String> shown = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Configura tus preferencias"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Abrir ajustes");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Preferencias"));
    }
}
