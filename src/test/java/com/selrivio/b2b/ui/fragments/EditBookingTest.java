/*
 * Edits bookings through the detail screen's "Editar" menu, then checks both the stored booking
 * and the refreshed detail screen. The first test moves a desk booking's end time with the time
 * picker. The second changes a meeting room booking's subject and attendee, then moves it to
 * another free room by going from the location screen to the results list. The order matters: each
 * sub-screen must save or confirm before the edit screen's "Guardar" sends the change.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.format.DateUtils;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit a desk booking's time, and a meeting room booking's subject, attendees and location, from the detail screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class EditBookingTest {

    @Test
    public void laterEndIsSavedAndShown() throws Exception {
        backend();
        // Tomorrow at 10:00; the booking below ends at 12:00.
        long start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", start, start + 2 * DateUtils.HOUR_IN_MILLIS);
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        EditBookingContactFragment edit = find(main.getSupportFragmentManager(), EditBookingContactFragment.class);
        // Tapping the end time's layout opens the TimePickerDialogFragment found next.
        Screens.click(edit.layoutEndTime);
        TimePickerDialogFragment picker = find(main.getSupportFragmentManager(), TimePickerDialogFragment.class);
        picker.timePicker.setHour(13); // the user turns the picker's dials to 13:00 and accepts
        picker.timePicker.setMinute(0);
        // The picker's positive button accepts 13:00 and hands it back to the edit screen.
        Screens.click(((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(edit.getView(), "Guardar");
        // 13:00 is three hours after the 10:00 start: start + 3 × 3600000 ms.
        assertEquals(start + 3 * 3600000L, stored(id).get("endDate").getAsLong());
        InfoBookingFragment info = find(main.getSupportFragmentManager(), InfoBookingFragment.class);
        // Texts are joined with spaces so the range can be found even when it shares one view with
        // other text.
        assertTrue(String.join(" ", texts(info.getView())).contains("10:00-13:00"));
    }

    /** A room's subject and attendees (picked by name), and its location (meeting rooms only: the free rooms of that time) are saved and shown. */
    @Test
    public void roomMovedToAnotherIsSaved() throws Exception {
        backend();
        long start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        // A room booking for sp-1 ("Sala Norte" on screen), with subject "Equipo", from 10:00 to
        // 12:00 tomorrow.
        String made = api("POST", "/api/v2/spacebookings", "{\"resourceId\":\"sp-1\",\"subject\":\"Equipo\",\"bookingDays\":[{\"startDate\":"
                + start + ",\"endDate\":" + (start + 2 * DateUtils.HOUR_IN_MILLIS) + "}]}");
        // The created booking's id comes from the response's first entry.
        String id = JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        EditBookingContactFragment edit = find(main.getSupportFragmentManager(), EditBookingContactFragment.class);
        assertFalse(texts(edit.getView()).contains(main.getString(R.string.label_warning_hired_service))); // no services: start and room stay open
        assertFalse(texts(edit.getView()).contains(main.getString(R.string.label_warning_hired_service_location)));
        // The subject field is set directly, as if typed.
        edit.subjectView.setText("Revisión");
        click(edit.layoutAttendees);
        ContactFragment contacts = find(main.getSupportFragmentManager(), ContactFragment.class);
        ((android.widget.TextView) contacts.getView().findViewById(R.id.autoCompleteTextView)).setText("Marcos");
        // settle lets the name search's results be shown before the checkbox is clicked.
        settle();
        // findViewById returns the first matching checkbox, so the first contact found for
        // "Marcos" is picked.
        click(contacts.getView().findViewById(R.id.checkBoxView));
        tap(contacts.getView(), "Guardar");
        // Tapping the current room's name opens the location editor.
        tap(edit.getView(), "Sala Norte");
        EditLocationBookingFragment location = find(main.getSupportFragmentManager(), EditLocationBookingFragment.class);
        tap(location.getView(), "Buscar espacio");
        // Switches the free-rooms results from the map to the list.
        click(main.findViewById(R.id.cardview_change_view));
        frames(main.getWindow().getDecorView());
        AvailableListBookingsFragment free = find(main.getSupportFragmentManager(), AvailableListBookingsFragment.class);
        assertTrue(texts(free.getView()).contains("Sala Sur"));
        // Position 0 is expected to be Sala Sur, the stored resource checked below being sp-2.
        click(free.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.resource_layout));
        tap(dialog().getWindow().getDecorView(), "Confirmar nueva ubicación");
        tap(edit.getView(), "Guardar");
        JsonObject saved = stored(id);
        // Room id, subject and first attendee's email are joined into one string, so a single
        // assertion shows all three.
        assertEquals("sp-2 Revisión marcos@demo.example", saved.getAsJsonObject("resource").get("id").getAsString() + " " + saved.get("subject").getAsString()
                + " " + saved.getAsJsonArray("internalAttendees").get(0).getAsJsonObject().getAsJsonObject("user").get("email").getAsString());
        String shown = String.join(" ", texts(find(main.getSupportFragmentManager(), InfoBookingFragment.class).getView()));
        // The detail screen must show the new subject and room, the attendee's full name, and the
        // confirmation text.
        assertTrue(shown, shown.contains("Revisión Sala Sur") && shown.contains("Marcos Ruiz") && shown.contains("Reserva modificada"));
    }
}
