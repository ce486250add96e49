/*
 * Drives a meeting room booking's detail screen through hiring a service, removing it, and opening
 * the building contact dialog. Each step is checked twice: in the stored booking's reservables and
 * in the texts on screen. roomBooking builds the JSON body posted before signIn, so
 * openFirstBooking finds the booking. serviceSheet taps a service's row and then a button in the
 * sheet that opens. The InfoBookingFragment taken first is read again after each Finalizar.
 */
package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.BookingPickers.nextWorkingDay;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import android.text.format.DateUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Services added to and removed from a meeting room's booking on its detail screen, and the building's contact shown. */
@RunWith(RobolectricTestRunner.class)
public class BookingServicesTest {

    /** A meeting room booking (the next working day, 10:00 to 11:00) as the stand-in takes it from the booking form. */
    static String roomBooking(String room, String attendees) {
        // The next working day after today at 10:00, in the device's zone, as epoch milliseconds;
        // the end below is one hour later.
        long start = nextWorkingDay(LocalDate.now()).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // attendees goes into the JSON array as it is, so pass "" for none or ready-made JSON
        // elements.
        return "{\"resourceId\":\"" + room + "\",\"subject\":\"Reunión\",\"bookingDays\":[{\"startDate\":" + start + ",\"endDate\":" + (start + DateUtils.HOUR_IN_MILLIS)
                + "}],\"internalAttendees\":[" + attendees + "]}";
    }

    /** On the services screen: the service's row button (Añadir / Editar), then the button of the sheet it opens. */
    static void serviceSheet(AddServicesFragment services, String service, String rowButton, String sheetButton) throws Exception {
        // Only rows the RecyclerView has attached are searched, and every row whose texts include
        // the service is tapped.
        for (int i = 0; i < services.recyclerView.getChildCount(); i++) {
            View row = services.recyclerView.getChildAt(i);
            if (texts(row).contains(service)) {
                tap(row, rowButton);
            }
        }
        // dialog() is expected to be the sheet that the row's button opened.
        tap(dialog().getWindow().getDecorView(), sheetButton);
    }

    @Test
    public void addsAndRemovesAServiceAndShowsTheBuildingContact() throws Exception {
        backend();
        // An empty attendees string yields "internalAttendees":[].
        api("POST", "/api/v2/spacebookings", roomBooking("sp-1", ""));
        MainActivity main = signIn();
        InfoBookingFragment info = openFirstBooking(main);
        // The id is kept so the stored booking can be read after each Finalizar.
        String id = info.booking.getId();
        tap(info.getView(), "Servicios");

        tap(info.getView(), "Añadir");
        AddServicesFragment services = fragment(main, AddServicesFragment.class);
        serviceSheet(services, "Café", "Añadir", "Añadir");
        tap(services.getView(), "Finalizar");
        // reservables holds the services hired for this booking.
        JsonArray hired = stored(id).getAsJsonArray("reservables");
        assertEquals("rv-1", hired.get(0).getAsJsonObject().getAsJsonObject("reservable").get("id").getAsString());
        List<String> shown = texts(info.getView());
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Servicios")); // the tabs once, after the refresh
        // Café must be listed and the empty-state text gone; the message prints every text on
        // screen.
        assertTrue(shown.toString(), shown.contains("Café") && !shown.contains("Sin servicios"));

        tap(info.getView(), "Añadir");
        services = fragment(main, AddServicesFragment.class);
        // The row's button reads Editar now that Café is hired, and its sheet offers Eliminar.
        serviceSheet(services, "Café", "Editar", "Eliminar");
        tap(dialog().getWindow().getDecorView(), "Eliminar"); // confirmation
        tap(services.getView(), "Finalizar");
        // The array stays present but empty once the only service is removed.
        assertEquals(0, stored(id).getAsJsonArray("reservables").size());
        assertFalse(texts(info.getView()).contains("Café"));

        tap(info.getView(), "Contacta con el edificio para más información.");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Contacto de Edificio Central"));
    }
}
