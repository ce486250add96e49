package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: Home's parking category, manual booking: a slot booked for a shift, or the prompt to add a vehicle first. */
@RunWith(RobolectricTestRunner.class)
public class ParkingBookingFragmentTest {

    @Test
    public void booksAParkingSlotForAShift() throws Exception {
        Screens.backend();
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        MainActivity main = openManualParking();
        ParkingBookingFragment parking = Screens.fragment(main, ParkingBookingFragment.class);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).containsAll(List.of("Edificio Central", "Planta -1", "Seat Ibiza 1234ABC")));
        LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(1);
        while (day.getDayOfWeek().getValue() > 5) {
            day = day.plusDays(1);
        }
        ArrayList<org.threeten.bp.LocalDate> picked = new ArrayList<>();
        picked.add(org.threeten.bp.LocalDate.of(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
        // the day that the calendar dialog hands back
        new FreeResourcesCallback(parking, true).onResult(picked);
        Screens.settle();
        Screens.tap(parking.recyclerViewShifts, "08:00 - 14:00");
        parking.switchAutomaticBooking.performClick();
        Screens.settle();
        parking.btnBook.performClick();
        Screens.settle();
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reserva de parking creada"));
        String bookings = Screens.api("GET", "/api/v2/user/bookings?rangeStartDate=" + day + "&rangeEndDate=" + day.plusDays(1), null);
        assertTrue(bookings, bookings.contains("\"pk-") && bookings.contains("1234ABC"));
    }

    @Test
    public void withoutAVehicleAsksToAddOne() throws Exception {
        Screens.backend();
        openManualParking();
        assertTrue(String.valueOf(Screens.dialog()), Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("Añade un vehículo para reservar parking."));
    }

    private static MainActivity openManualParking() throws Exception {
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, BookingDinnerFragmentTest.category(home, "PARKING"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Reservar plaza");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Continuar");
        return main;
    }
}
