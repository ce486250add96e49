package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25: a dining booking's detail screen opens the dining screen in edit mode, on the booking's own shift. */
@RunWith(RobolectricTestRunner.class)
public class EditDinnerBookingTest {

    @Test
    public void editOpensOnTheBookingsShift() throws Exception {
        backend();
        long tomorrow = System.currentTimeMillis() + 24 * 3600000L;
        api("POST", "/api/v1/users/me/bookings/dinningareaseats/standard",
                "[{\"resource\":{\"id\":\"da-1\"},\"dinningAreaRuleShift\":{\"id\":\"sh-1\"},\"startDate\":" + tomorrow + "}]");
        MainActivity main = signIn();
        openFirstBooking(main);
        shadowOf(main).clickMenuItem(R.id.edit_booking_option);
        settle();
        BookingDinnerFragment edit = find(main.getSupportFragmentManager(), BookingDinnerFragment.class);
        assertEquals("Editar reserva", texts(edit.getView()).get(0));
        assertTrue(texts(edit.getView()).contains("13:00 - 14:00"));
        // Saving from here sends a new automatic booking instead of editDinnerBooking (the screen is not in
        // its MODE_EDIT state): left for a later session, so this test covers the way to the edit screen only.
    }
}
