package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A parking slot for the next working day (the shifts that the user's preferences hold), chosen from the
 * free slots' list or on the floor map, or given by the automatic booking.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingMapBookingTest {
    private final LocalDate day = nextWorkingDay(LocalDate.now());
    private MainActivity main;

    /** Home's parking category, "Reservar plaza": the manual form, with the vehicle that the user has, for the day. */
    private ParkingBookingFragment openParkingForm() throws Exception {
        Screens.backend();
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, BookingDinnerFragmentTest.category(home, "PARKING"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Reservar plaza");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Continuar");
        ParkingBookingFragment parking = Screens.fragment(main, ParkingBookingFragment.class);
        assertTrue(Screens.texts(parking.getView()).contains("Seat Ibiza 1234ABC"));
        Screens.click(parking.getView().findViewById(R.id.datelayout));
        pickDay(day);
        return parking;
    }

    /** The free slots of the day ("Buscar parking"), on the floor map first. */
    private AvailableFragmentParent searchFreeSlots() throws Exception {
        ParkingBookingFragment parking = openParkingForm();
        Screens.tap(parking.getView(), "Buscar parking");
        return Screens.fragment(main, AvailableFragmentParent.class);
    }

    /** The slot P-02 tapped in the list of free slots (the toggle below the pager), then its info dialog's "Reservar". */
    @Test
    public void booksASlotFromTheList() throws Exception {
        AvailableFragmentParent results = searchFreeSlots();
        Screens.click(results.getView().findViewById(R.id.cardview_change_view));
        Screens.frames(main.getWindow().getDecorView());
        AvailableListBookingsFragment list = Screens.fragment(main, AvailableListBookingsFragment.class);
        List<String> rows = Screens.texts(list.getView());
        assertTrue(rows.toString(), rows.contains("Plaza P-02"));
        // each row shows the chosen day (its shifts: the preferred ones that had not ended when the form opened)
        String shown = java.time.format.DateTimeFormatter.ofPattern("EEE dd MMM, ", java.util.Locale.getDefault()).format(day);
        assertTrue(rows.toString(), rows.stream().anyMatch(text -> text.startsWith(shown)));
        Screens.click(list.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.resource_layout));
        Dialog info = infoDialog();
        assertTrue(Screens.texts(info.getWindow().getDecorView()).contains("Plaza P-02"));
        Screens.tap(info.getWindow().getDecorView(), "Reservar");
        assertEquals(List.of(day), bookedDays("pk-2", day, day));
    }

    /** The slot P-01 tapped where the floor map draws it, then the map's "Reservar". */
    @Test
    public void booksASlotOnTheMap() throws Exception {
        searchFreeSlots();
        AvailableMapFragment map = Screens.fragment(main, AvailableMapFragment.class);
        tapOnMap(map.getView().findViewById(R.id.img), "Plaza P-01");
        Screens.click(map.getView().findViewById(R.id.btn_booking));
        assertEquals(List.of(day), bookedDays("pk-1", day, day));
    }

    /** With the automatic booking switched on, the form's button books the first free slot. */
    @Test
    public void automaticBookingGivesAFreeSlot() throws Exception {
        ParkingBookingFragment parking = openParkingForm();
        Screens.click(parking.switchAutomaticBooking);
        Screens.click(parking.btnBook);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reserva de parking creada"));
        assertEquals(List.of(day), bookedDays("pk-1", day, day));
    }
}
