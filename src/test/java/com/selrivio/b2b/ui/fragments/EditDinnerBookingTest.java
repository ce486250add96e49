/*
 * Books a dining seat on shift sh-1 for tomorrow, edits it from the detail screen to the 14:00 -
 * 15:00 shift, then checks that sh-2 is stored and shown.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.Screens;
import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dining booking's detail screen opens the dining screen in edit mode, on the booking's own shift; another shift is saved. */
@RunWith(RobolectricTestRunner.class)
public class EditDinnerBookingTest {

    @Test
    public void editSavesAnotherShift() throws Exception {
        backend();
        // Tomorrow at the current time of day; only the shift sets the meal's hours.
        long tomorrow = new org.joda.time.DateTime().plusDays(1).getMillis();
        String made = api("POST", "/api/v1/users/me/bookings/dinningareaseats/standard",
                "[{\"resource\":{\"id\":\"da-1\"},\"dinningAreaRuleShift\":{\"id\":\"sh-1\"},\"startDate\":" + tomorrow + "}]");
        MainActivity main = signIn();
        openFirstBooking(main);
        menu(main, "Editar");
        // settle lets the dining screen load its shifts before it is read.
        settle();
        BookingDinnerFragment edit = find(main.getSupportFragmentManager(), BookingDinnerFragment.class);
        // The screen's first text is its title, which shows edit mode.
        assertEquals("Editar reserva", texts(edit.getView()).get(0));
        assertTrue(texts(edit.getView()).contains("13:00 - 14:00"));
        // Scrolls so the second shift's row is laid out before it is tapped.
        edit.recyclerViewShifts.scrollToPosition(1);
        settle();
        tap(edit.recyclerViewShifts, "14:00 - 15:00");
        Screens.click(edit.buttonBook);
        String id = JsonParser.parseString(made).getAsJsonObject().getAsJsonArray("bookings").get(0).getAsJsonObject().get("id").getAsString();
        // Choosing 14:00 - 15:00 is expected to store shift sh-2.
        assertEquals("sh-2", stored(id).getAsJsonObject("dinningAreaRuleShift").get("id").getAsString());
        String shown = String.join(" ", texts(find(main.getSupportFragmentManager(), InfoBookingFragment.class).getView()));
        assertTrue(shown, shown.contains("14:00-15:00"));
    }
}
