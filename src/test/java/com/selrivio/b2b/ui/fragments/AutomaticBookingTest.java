package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: automatic desk booking (booking screen's automatic switch): the server picks a free workstation. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticBookingTest {
    @Test
    public void automaticBookingGetsAFreeDesk() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, 0); // WORKSTATION -> BookingFragment
        BookingFragment booking = Screens.fragment(main, BookingFragment.class);
        booking.switchAutomaticBooking.setChecked(true);
        Screens.settle();
        assertTrue(booking.checkAvailabilityView.getText().toString(), booking.checkAvailabilityView.getText().toString().equals("Reservar puesto"));
        Screens.click(booking.checkAvailabilityView);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Puesto reservado"));
        String bookings = Screens.api("GET", "/api/v2/user/bookings", null);
        assertTrue(bookings, bookings.contains("\"id\":\"bk-1\"") && bookings.contains("\"floorId\":\"f-1\""));
        assertTrue(bookings, bookings.contains("\"subcategoryId\":\"sc-ws\""));
        Screens.touch(home.recyclerViewCategories, 0); // again, same default window
        booking = Screens.fragment(main, BookingFragment.class);
        booking.switchAutomaticBooking.setChecked(true);
        Screens.click(booking.checkAvailabilityView);
        // a second automatic booking in the same window is refused with the server's message
        assertTrue(Screens.texts(main).toString(), Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("Ya tienes una reserva"));
        assertTrue(!Screens.api("GET", "/api/v2/user/bookings", null).contains("\"id\":\"bk-2\""));
    }
}
