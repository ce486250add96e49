package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The team manager opens a supervised booking from the Bookings tab ("Supervisadas"), its day view and the map, assigns a
 * colleague to a desk, renames the booking, cancels its first day, then the booking whole.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisedBookingTest {

    @Test
    public void supervisorManagesTeamBooking() throws Exception {
        backend();
        // two working days from tomorrow on, in the zone of the building (the stand-in's buildings keep UTC)
        DateTime first = workingDayAfter(new DateTime(DateTimeZone.UTC).withTimeAtStartOfDay());
        DateTime second = workingDayAfter(first);
        api("POST", "/api/v2/supervisedBookings", "{\"title\":\"Equipo\",\"accessControlType\":\"NONE\",\"resourceIds\":[\"ws-1\",\"ws-3\"],"
                + "\"bookingDays\":[" + day(first) + "," + day(second) + "]}");
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Reservas");
        pick(main.findViewById(R.id.spinner_filter_range_date), "Próximos 30 días");
        tap(main.getWindow().getDecorView(), "Supervisadas");
        MyBookingsFragment bookings = fragment(main, MyBookingsFragment.class);
        tap(bookings.recyclerView, "Equipo");

        InfoSupervisedBookingFragment info = fragment(main, InfoSupervisedBookingFragment.class);
        assertTrue(texts(info.getView()).toString(), texts(info.getView()).containsAll(java.util.Arrays.asList("Puesto 1.01", "Puesto 1.03")));
        tap(info.getView(), "Ver mapa");
        assertNotNull(fragment(main, ShowMapFragment.class));
        main.onBackPressed(); // the device's back key
        settle();

        click(row(info.recyclerViewAttendees, "Puesto 1.01").findViewById(R.id.img_options));
        tap(dialog().getWindow().getDecorView(), "Asignar asistente");
        AssignContactFragment contacts = fragment(main, AssignContactFragment.class);
        contacts.autoCompleteTextView.setText("Marcos");
        for (int i = 0; i < 5 && !texts(contacts.recyclerViewSearch).contains("Marcos Ruiz"); i++) {
            settle(); // the search starts a second after the last key
        }
        settle();
        click(row(contacts.recyclerViewSearch, "Marcos Ruiz").findViewById(R.id.checkBoxView));
        tap(contacts.getView(), "Guardar");
        assertEquals("marcos@demo.example", organizerOf(stored(second), "ws-1"));
        assertTrue(stored(second).toString().contains("\"bookingStatus\":\"PENDING_ASSIGNMENT\"")); // Puesto 1.03, left unassigned

        menu(main, "Editar");
        EditSupervisedBookingFragment edit = fragment(main, EditSupervisedBookingFragment.class);
        edit.subjectView.setText("Equipo norte");
        tap(edit.getView(), "Guardar");
        assertEquals("Equipo norte", stored(second).get("title").getAsString());
        assertTrue(texts(info.getView()).contains("Equipo norte"));

        menu(main, "Anular");
        View cancel = dialog().getWindow().getDecorView();
        tap(cancel, "Solo " + first.toString("dd/MM/yyyy"));
        tap(cancel, "Anular");
        assertEquals(0, stored(first).getAsJsonArray("assignedResources").size());
        assertEquals(2, stored(second).getAsJsonArray("assignedResources").size());
        // back on the Bookings tab, the supervised list is loaded again: the booking's one day left
        java.util.List<String> rows = texts(bookings.recyclerView);
        assertTrue(rows.toString(), rows.contains("Equipo norte") && !rows.contains("Se repite 1 vez más"));

        // the day left, cancelled whole: the booking leaves the stand-in and the supervised list
        tap(bookings.recyclerView, "Equipo norte");
        menu(main, "Anular");
        tap(dialog().getWindow().getDecorView(), "Anular");
        assertEquals("[]", api("GET", "/api/v2/supervisedBookings", null));
        assertFalse(texts(bookings.recyclerView).toString(), texts(bookings.recyclerView).contains("Equipo norte"));
    }

    @Test
    public void seatCancelFailingOnTheNetworkClosesTheLoading() throws Exception {
        stubs.backend.BookingServer server = backend();
        MainActivity main = openTeamBooking("\"ws-1\",\"ws-3\"");
        InfoSupervisedBookingFragment info = fragment(main, InfoSupervisedBookingFragment.class);
        click(row(info.recyclerViewAttendees, "Puesto 1.01").findViewById(R.id.img_options));
        tap(dialog().getWindow().getDecorView(), "Anular");
        View cancel = dialog().getWindow().getDecorView();
        tap(cancel, "Todas las reservas de la serie");
        server.stop(); // the network is gone
        tap(cancel, "Anular");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(main.getString(R.string.CONNECT_ERROR)));
        assertNull("the loading is closed", main.getSupportFragmentManager().findFragmentByTag("progressDialog"));
    }

    @Test
    public void assignDialogShowsTheDeskEquipment() throws Exception {
        backend();
        MainActivity main = openTeamBooking("\"ws-2\",\"ws-3\"");
        tap(fragment(main, InfoSupervisedBookingFragment.class).getView(), "Asignar asistentes");
        View contacts = fragment(main, ContactFragment.class).getView();
        ((TextView) contacts.findViewById(R.id.autoCompleteTextView)).setText("Marcos");
        RecyclerView found = contacts.findViewById(R.id.recyclerView_search);
        for (int i = 0; i < 5 && !texts(found).contains("Marcos Ruiz"); i++) {
            settle(); // the search starts a second after the last key
        }
        click(row(found, "Marcos Ruiz").findViewById(R.id.checkBoxView));
        tap(contacts, "Siguiente");
        click(main.findViewById(R.id.cardviewChangeView)); // from the floor map to the list of the booking's desks
        frames(main.getWindow().getDecorView());
        // Puesto 1.02 has a monitor in the stand-in
        tapRow(fragment(main, SupervisedBookingListFragment.class).recyclerView, "Puesto 1.02");
        View assign = dialog().getWindow().getDecorView();
        assertTrue(texts(assign).toString(), texts(assign).containsAll(java.util.Arrays.asList("Equipamiento", "Monitor")));
    }

    /** Signs in and opens the info screen of the team booking "Equipo" of the given desks on the next two working days. */
    private static MainActivity openTeamBooking(String desks) throws Exception {
        DateTime first = workingDayAfter(new DateTime(DateTimeZone.UTC).withTimeAtStartOfDay());
        api("POST", "/api/v2/supervisedBookings", "{\"title\":\"Equipo\",\"accessControlType\":\"NONE\",\"resourceIds\":[" + desks + "],"
                + "\"bookingDays\":[" + day(first) + "," + day(workingDayAfter(first)) + "]}");
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Reservas");
        pick(main.findViewById(R.id.spinner_filter_range_date), "Próximos 30 días");
        tap(main.getWindow().getDecorView(), "Supervisadas");
        tap(fragment(main, MyBookingsFragment.class).recyclerView, "Equipo");
        return main;
    }

    /** The supervised booking as the stand-in holds it for one day. */
    private static JsonObject stored(DateTime day) throws Exception {
        return JsonParser.parseString(api("GET", "/api/v2/supervisedBookings/sv-1?date=" + day.toString("yyyy-MM-dd"), null)).getAsJsonObject();
    }

    private static String organizerOf(JsonObject booking, String resourceId) {
        JsonArray resources = booking.getAsJsonArray("assignedResources");
        for (int i = 0; i < resources.size(); i++) {
            JsonObject assigned = resources.get(i).getAsJsonObject();
            if (assigned.getAsJsonObject("resource").get("id").getAsString().equals(resourceId)) {
                return assigned.getAsJsonObject("organizer").get("email").getAsString();
            }
        }
        throw new AssertionError(resourceId + " is not in " + booking);
    }

    /** The laid-out row of the list that shows text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The next Monday-to-Friday day after the given one. */
    private static DateTime workingDayAfter(DateTime day) {
        DateTime next = day.plusDays(1);
        while (next.getDayOfWeek() > 5) {
            next = next.plusDays(1);
        }
        return next;
    }

    private static String day(DateTime day) {
        return "{\"startDate\":" + day.withHourOfDay(9).getMillis() + ",\"endDate\":" + day.withHourOfDay(18).getMillis() + "}";
    }
}
