package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: edit a desk booking's time, and a meeting room booking's location, from the detail screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class EditBookingTest {

    @Test
    public void laterEndIsSavedAndShown() throws Exception {
        backend();
        long start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String id = bookWorkstation("ws-2", start, start + 2 * 3600000L);
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        EditBookingContactFragment edit = find(main.getSupportFragmentManager(), EditBookingContactFragment.class);
        Screens.click(edit.layoutEndTime);
        TimePickerDialogFragment picker = find(main.getSupportFragmentManager(), TimePickerDialogFragment.class);
        picker.listener.onTimeSet(picker, 13, 0);
        picker.dismiss();
        settle();
        tap(edit.getView(), "Guardar");
        assertEquals(start + 3 * 3600000L, stored(id).get("endDate").getAsLong());
        InfoBookingFragment info = find(main.getSupportFragmentManager(), InfoBookingFragment.class);
        assertTrue(String.join(" ", texts(info.getView())).contains("10:00-13:00"));
    }

    /** The location row (meeting rooms only) opens the free rooms of that time; the one picked in the list is saved. */
    @Test
    public void roomMovedToAnotherIsSaved() throws Exception {
        backend();
        long start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0).getMillis();
        String made = api("POST", "/api/v2/spacebookings", "{\"resourceId\":\"sp-1\",\"subject\":\"Equipo\",\"bookingDays\":[{\"startDate\":"
                + start + ",\"endDate\":" + (start + 2 * 3600000L) + "}]}");
        String id = JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        EditBookingContactFragment edit = find(main.getSupportFragmentManager(), EditBookingContactFragment.class);
        tap(edit.getView(), "Sala Norte");
        EditLocationBookingFragment location = find(main.getSupportFragmentManager(), EditLocationBookingFragment.class);
        tap(location.getView(), "Buscar espacio");
        click(main.findViewById(R.id.cardview_change_view));
        frames(main.getWindow().getDecorView());
        AvailableListBookingsFragment free = find(main.getSupportFragmentManager(), AvailableListBookingsFragment.class);
        assertTrue(texts(free.getView()).contains("Sala Sur"));
        click(free.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.resource_layout));
        tap(dialog().getWindow().getDecorView(), "Confirmar nueva ubicación");
        tap(edit.getView(), "Guardar");
        assertEquals("sp-2", stored(id).getAsJsonObject("resource").get("id").getAsString());
        String shown = String.join(" ", texts(find(main.getSupportFragmentManager(), InfoBookingFragment.class).getView()));
        assertTrue(shown, shown.contains("Sala Sur") && shown.contains("Reserva modificada"));
    }
}
