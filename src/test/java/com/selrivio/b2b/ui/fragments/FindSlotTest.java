package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.ProfileSignIn;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find-slot branch of the meeting-room booking: a meeting-room poll from Home SPACE with the range switch on, one attendee, two options (two rooms) voted on for an hour. */
@RunWith(RobolectricTestRunner.class)
public class FindSlotTest {

    @Test
    public void createsAFindSlotPoll() throws Exception {
        backend();
        MainActivity main = ProfileSignIn.signIn();
        touch(fragment(main, HomeFragment.class).recyclerViewCategories, 1); // "Espacio"
        BookingFragment booking = fragment(main, BookingFragment.class);
        click(booking.getView().findViewById(R.id.switch_buscar_rango_fechas));
        LocalDate day = nextWorkingDay(LocalDate.now());
        click(booking.getView().findViewById(R.id.layout_range_dates));
        pickDay(day);
        click(booking.getView().findViewById(R.id.layout_range_begin));
        pickTime(9, 0);
        click(booking.getView().findViewById(R.id.layout_range_end));
        pickTime(18, 0);
        click(booking.getView().findViewById(R.id.layout_attendees));
        ContactFragment contacts = fragment(main, ContactFragment.class);
        ((android.widget.TextView) contacts.getView().findViewById(R.id.autoCompleteTextView)).setText("Marcos");
        settle();
        click(contacts.getView().findViewById(R.id.checkBoxView));
        tap(contacts.getView(), "Guardar");
        tap(booking.getView(), "Buscar espacio");

        // the free slots of the day, by room: Sala Sur's dialog is closed with its X, Sala Norte is chosen from its own, the vote lasts an hour
        AvailableListBookingsFragment list = fragment(main, AvailableListBookingsFragment.class);
        List<String> shown = texts(list.getView());
        assertTrue(shown.toString(), shown.contains("Sala Norte") && shown.contains("Sala Sur"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains(", 09:00 - "))); // the rows show the hours searched (not a count of dates)
        tapRow(list.recyclerView, "Sala Sur");
        click(infoDialog().findViewById(R.id.custom_dialog_info_img_close));
        tapRow(list.recyclerView, "Sala Norte");
        tap(infoDialog().getWindow().getDecorView(), "Reservar");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("¿Cuánto tiempo durará la votación?"));
        tap(dialog().getWindow().getDecorView(), "Aceptar");

        // the poll holds both rooms, and the Bookings tab's find-slot filter counts two options
        List<String> polls = new ArrayList<>();
        String answer = api("GET", "/api/v2/user/bookings?rangeStartDate=" + day + "&rangeEndDate=" + day.plusDays(1), null);
        for (JsonElement element : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("userIsOrganizer")) {
            JsonObject option = element.getAsJsonObject();
            polls.add(option.getAsJsonObject("resource").get("id").getAsString() + " " + option.get("status").getAsString() + " "
                    + option.getAsJsonArray("internalAttendees").get(0).getAsJsonObject().getAsJsonObject("user").get("email").getAsString());
        }
        Collections.sort(polls);
        assertEquals(List.of("sp-1 PENDING_VOTING marcos@demo.example", "sp-2 PENDING_VOTING marcos@demo.example"), polls);
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        chooseRange(bookings, main.getString(R.string.my_booking_option_next_30));
        tap(bookings.getView(), "Buscar hueco");
        assertTrue(texts(bookings.recyclerView).toString(), texts(bookings.recyclerView).contains("2 Opciones propuestas"));
    }
}
