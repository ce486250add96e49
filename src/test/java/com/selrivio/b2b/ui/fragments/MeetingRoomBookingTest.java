/*
 * Books a meeting room end to end on the next working day from 10:00 to 11:00: Home's second
 * category opens the booking form, the date and times are picked, the search results are turned
 * into a list, and the first room is booked from its info dialog. On the services screen that
 * follows, "Café" is added and the booking finished. Finally the booked days of sp-1 and the
 * organiser's bookings answer are checked for that service.
 */
package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meeting room searched from Home's "Espacio", booked from its info dialog, and a service added on the services screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomBookingTest {

    @Test
    public void booksARoomWithAService() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        // A dialog may show after sign-in; it is dismissed only when present, so the taps below
        // reach Home.
        Dialog start = Screens.dialog();
        if (start != null) {
            start.dismiss(); // MainActivity start-chain dialog
            Screens.settle();
        }
        LocalDate day = nextWorkingDay(LocalDate.now());
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        // Index 1 is the second category, the one that books spaces.
        Screens.touch(home.recyclerViewCategories, 1); // Puesto, Espacio, Parking, Comedor
        BookingFragment booking = Screens.fragment(main, BookingFragment.class);
        Screens.click(booking.getView().findViewById(R.id.txtdateView));
        pickDay(day);
        Screens.click(booking.getView().findViewById(R.id.txtstartTimeView));
        pickTime(10, 0);
        Screens.click(booking.getView().findViewById(R.id.txtEndTimeView));
        pickTime(11, 0);
        Screens.tap(booking.getView(), "Buscar espacio");
        // The results open as a map; this toggle turns them into the list read below.
        Screens.click(Screens.fragment(main, AvailableFragmentParent.class).getView().findViewById(R.id.cardview_change_view)); // as a list
        // Lets the toggle's change run so that the list fragment exists before it is looked up.
        Screens.frames(main.getWindow().getDecorView());

        AvailableListBookingsFragment list = Screens.fragment(main, AvailableListBookingsFragment.class);
        assertTrue(Screens.texts(list.getView()).contains("Sala Norte"));
        // Row 0 must already be laid out, because findViewByPosition returns only rows that are
        // attached.
        Screens.click(list.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.resource_layout));
        Screens.tap(infoDialog().getWindow().getDecorView(), "Reservar");
        // Accepting the services prompt leads to the services screen rather than ending the
        // booking.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Solicitar"); // "¿Quieres añadir servicios a tu reserva?"

        AddServicesFragment services = Screens.fragment(main, AddServicesFragment.class);
        List<String> shown = Screens.texts(services.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("SERVICIOS", "Café", "MEDIO FÍSICO", "Proyector")));
        // Only the row whose texts include "Café" gets its "Añadir" tapped; the projector row is
        // left alone.
        for (int i = 0; i < services.recyclerView.getChildCount(); i++) {
            View row = services.recyclerView.getChildAt(i);
            if (Screens.texts(row).contains("Café")) {
                Screens.tap(row, "Añadir");
            }
        }
        // Confirms the service's sheet with its default time and quantity.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Añadir"); // the service's sheet: time and quantity
        Screens.tap(services.getView(), "Finalizar");

        // sp-1 must be booked on exactly the one chosen day.
        assertEquals(List.of(day), bookedDays("sp-1", day, day));
        String answer = Screens.api("GET", "/api/v2/user/bookings?rangeStartDate=" + day + "&rangeEndDate=" + day.plusDays(1), null);
        for (JsonElement element : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("userIsOrganizer")) {
            JsonObject room = element.getAsJsonObject();
            if (room.getAsJsonObject("resource").get("id").getAsString().equals("sp-1")) {
                // The first reservable of the sp-1 booking must be the coffee service, rv-1.
                JsonObject service = room.getAsJsonArray("reservables").get(0).getAsJsonObject();
                assertEquals("rv-1", service.getAsJsonObject("reservable").get("id").getAsString());
            }
        }
    }
}
