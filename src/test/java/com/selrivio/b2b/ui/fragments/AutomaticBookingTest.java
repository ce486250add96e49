package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Automatic desk booking (booking screen's automatic switch): the server picks a free workstation. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticBookingTest {
    @Test
    public void automaticBookingGetsAFreeDesk() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, 0); // WORKSTATION -> BookingFragment
        BookingFragment booking = Screens.fragment(main, BookingFragment.class);
        Screens.click(booking.switchAutomaticBooking);
        assertTrue(booking.checkAvailabilityView.getText().toString(), booking.checkAvailabilityView.getText().toString().equals("Reservar puesto"));
        Screens.click(booking.checkAvailabilityView);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Puesto reservado"));
        String bookings = Screens.api("GET", "/api/v2/user/bookings", null);
        assertTrue(bookings, bookings.contains("\"id\":\"bk-1\"") && bookings.contains("\"floorId\":\"f-1\""));
        assertTrue(bookings, bookings.contains("\"subcategoryId\":\"sc-ws\""));
        // Home now lists the new booking above the categories: the user scrolls down to them, then books again in the same default window
        View categories = home.recyclerViewCategories;
        categories.requestRectangleOnScreen(new Rect(0, 0, categories.getWidth(), categories.getHeight()), true);
        Screens.touch(home.recyclerViewCategories, 0);
        booking = Screens.fragment(main, BookingFragment.class);
        Screens.click(booking.switchAutomaticBooking);
        Screens.click(booking.checkAvailabilityView);
        // a second automatic booking in the same window is refused with the server's message
        assertTrue(Screens.texts(main).toString(), Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("Ya tienes una reserva"));
        assertTrue(!Screens.api("GET", "/api/v2/user/bookings", null).contains("\"id\":\"bk-2\""));
    }
}
