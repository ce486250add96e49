/*
 * Cancels workstation bookings from the detail screen's menu or from the Bookings list. Each test
 * checks the stored booking (status, cancellationReasonId) and what the list still shows. Every
 * test posts its bookings before signIn, so the app loads them. item builds one booking entry, and
 * bookTwoTogether posts two entries in one request. chooseReasonAndCancel is the shared last step:
 * it checks the reasons dialog and picks "Cambio de planes". listShown looks the Bookings list up
 * again on each call.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import android.text.format.DateUtils;
import android.view.View;

import com.selrivio.b2b.ui.activities.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancel a booking from its detail screen's menu or the Bookings list, with one of the organisation's cancellation reasons. */
@RunWith(RobolectricTestRunner.class)
public class CancelBookingTest {

    @Test
    public void cancelWithReason() throws Exception {
        backend();
        // Tomorrow at 10:00 local time; the booking below runs two hours, to 12:00.
        long tomorrow = new DateTime().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", tomorrow, tomorrow + 2 * DateUtils.HOUR_IN_MILLIS);
        MainActivity main = signIn();
        InfoBookingFragment info = openFirstBooking(main);
        // ws-2 is expected to appear as "Puesto 1.02".
        assertTrue(texts(info.getView()).contains("Puesto 1.02"));

        menu(main, "Anular");
        chooseReasonAndCancel();
        // The status is checked on the stored booking, not on the screen.
        assertEquals("CANCELLED", stored(id).get("status").getAsString());
        // "Cambio de planes" chosen in the dialog is expected to be stored as cr-2.
        assertEquals("cr-2", stored(id).get("cancellationReasonId").getAsString());
        assertFalse(texts(listShown(main)).contains("Puesto 1.02"));
        // Searches the whole activity, so the confirmation may sit outside the list.
        assertTrue(texts(main).contains("Reserva anulada"));
    }

    /** A recurrent booking: the series dialog's "whole series" option, then a reason; every day of it leaves the list. */
    @Test
    public void seriesCancelledWithReason() throws Exception {
        backend();
        DateTime day = new DateTime().plusDays(1).withTime(10, 0, 0, 0);
        // Both days are posted in one request; the response holds every created booking under
        // "bookings".
        String first = api("POST", "/api/v1/users/me/bookings/workstations/standard", "[" + item(day) + "," + item(day.plusDays(1)) + "]");
        MainActivity main = signIn();
        openFirstBooking(main);

        menu(main, "Anular");
        // The series dialog's view is captured once and used for both the option and its "Anular".
        View series = dialog().getWindow().getDecorView();
        assertTrue(texts(series).contains("Anular reserva recurrente"));
        tap(series, "Todas las reservas de la serie");
        tap(series, "Anular");
        chooseReasonAndCancel();
        // The first created booking's recurrentId; the loop checks that every booking in the
        // response shares it and is cancelled.
        String recurrentId = com.google.gson.JsonParser.parseString(first).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("recurrentId").getAsString();
        for (com.google.gson.JsonElement made : com.google.gson.JsonParser.parseString(first).getAsJsonObject().getAsJsonArray("bookings")) {
            String id = made.getAsJsonObject().get("id").getAsString();
            assertEquals(recurrentId, stored(id).get("recurrentId").getAsString());
            assertEquals("CANCELLED", stored(id).get("status").getAsString());
        }
        assertFalse(texts(listShown(main)).contains("Puesto 1.02"));
    }

    /** The list row's own "Anular" (pending bookings): the same reasons, then the row leaves the chosen range and "Reserva anulada" shows. */
    @Test
    public void cancelFromTheListWithReason() throws Exception {
        backend();
        long tomorrow = new DateTime().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", tomorrow, tomorrow + 2 * DateUtils.HOUR_IN_MILLIS);
        MainActivity main = signIn();
        // Switches to the Bookings tab and widens its range to the next 30 days, so tomorrow's
        // booking is listed.
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        chooseRange(bookings, main.getString(com.selrivio.b2b.R.string.my_booking_option_next_30));
        assertTrue(texts(bookings.recyclerView).contains("Puesto 1.02"));

        // The row's own button, shown for pending bookings, so no detail screen is opened.
        tap(bookings.recyclerView, "Anular");
        chooseReasonAndCancel();
        assertEquals("cr-2", stored(id).get("cancellationReasonId").getAsString());
        // The same list is read after cancelling; the row must be gone.
        assertFalse(texts(bookings.recyclerView).contains("Puesto 1.02"));
        assertTrue(texts(main).contains("Reserva anulada"));
    }

    /** Two desks booked together (a multiple booking): the list row's "Anular" offers the whole set; both leave the stand-in and the list. */
    @Test
    public void multipleCancelledFromTheList() throws Exception {
        backend();
        // The response text is kept to look up both created ids later.
        String made = bookTwoTogether();
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        chooseRange(bookings, main.getString(com.selrivio.b2b.R.string.my_booking_option_next_30));

        tap(bookings.recyclerView, "Anular");
        View multiple = dialog().getWindow().getDecorView();
        // The count in the message must match the two bookings made together.
        assertTrue(texts(multiple).toString(), texts(multiple).contains("Se eliminarán 2 reservas. ¿Quieres continuar?"));
        tap(multiple, "Anular toda la serie");
        tap(multiple, "Anular");
        chooseReasonAndCancel();
        // Each booking in the response must carry the reason, not just the one whose row was
        // tapped.
        for (com.google.gson.JsonElement booking : com.google.gson.JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings")) {
            assertEquals("cr-2", stored(booking.getAsJsonObject().get("id").getAsString()).get("cancellationReasonId").getAsString());
        }
        // Neither desk label may remain in the list.
        assertFalse(texts(bookings.recyclerView).toString(), texts(bookings.recyclerView).contains("Puesto 1.02") || texts(bookings.recyclerView).contains("Puesto 1.03"));
    }

    /** The same two desks cancelled together from the first one's detail: the menu's "Anular", the whole set, a reason; both leave the list. */
    @Test
    public void multipleCancelledFromTheDetail() throws Exception {
        backend();
        String made = bookTwoTogether();
        MainActivity main = signIn();
        // The first booking is the one whose detail offers cancelling the whole set.
        openFirstBooking(main);

        menu(main, "Anular");
        View multiple = dialog().getWindow().getDecorView();
        tap(multiple, "Anular toda la serie");
        tap(multiple, "Anular");
        chooseReasonAndCancel();
        // The list is looked up three times, so each read is taken fresh from the fragment
        // manager.
        assertFalse(texts(listShown(main)).toString(), texts(listShown(main)).contains("Puesto 1.02") || texts(listShown(main)).contains("Puesto 1.03"));
        // Index 1 is the ws-3 booking, so this shows that cancelling from the first booking's
        // detail reached the other.
        assertEquals("cr-2", stored(com.google.gson.JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(1).getAsJsonObject().get("id").getAsString()).get("cancellationReasonId").getAsString());
        assertTrue(texts(main).contains("Reserva anulada"));
    }

    /** Two desks booked together (one multiple booking): tomorrow and the day after; the stand-in's answer. */
    private static String bookTwoTogether() throws Exception {
        DateTime day = new DateTime().plusDays(1).withTime(10, 0, 0, 0);
        // item always writes ws-2, so the string replace moves the second day's entry to ws-3. The
        // result is tomorrow on ws-2 and the day after on ws-3.
        return api("POST", "/api/v1/users/me/bookings/workstations/standard", "[" + item(day) + "," + item(day.plusDays(1)).replace("ws-2", "ws-3") + "]");
    }

    private static String item(DateTime start) {
        // Each entry lasts two hours from its start, for example 10:00 to 12:00.
        return "{\"resource\":{\"id\":\"ws-2\"},\"startDate\":" + start.getMillis() + ",\"endDate\":" + start.plusHours(2).getMillis() + "}";
    }

    /** The reasons dialog as a user sees it: its title, the organisation's reasons, then "Anular". */
    private static void chooseReasonAndCancel() throws Exception {
        // One dialog view serves the check and both taps.
        View reasons = dialog().getWindow().getDecorView();
        // "Salir" is only checked as present; the test never taps it.
        assertTrue(texts(reasons).toString(), texts(reasons).containsAll(java.util.List.of("Motivo", "Cambio de planes", "Anular", "Salir")));
        tap(reasons, "Cambio de planes");
        tap(reasons, "Anular");
    }

    private static View listShown(MainActivity main) {
        // Looked up on each call, so it returns whichever MyBookingsFragment the manager holds
        // now.
        return find(main.getSupportFragmentManager(), MyBookingsFragment.class).recyclerView;
    }
}
