package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.ui.fragments.BookingPickers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.format.DateUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Desk bookings from Home: the day's overview and the free-workstation search for two days, as a list and on the floor map. */
@RunWith(RobolectricTestRunner.class)
public class DeskBookingTest {
    private MainActivity main;
    private HomeFragment home;
    /** The next two working days after today. */
    private final LocalDate first = nextWorkingDay(LocalDate.now()), second = nextWorkingDay(first);

    private void signIn() throws Exception {
        Screens.backend();
        main = Screens.signIn();
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            dialog.dismiss(); // MainActivity start-chain dialog
            Screens.settle();
        }
        home = Screens.fragment(main, HomeFragment.class);
    }

    @Test
    public void homeShowsShortcutsCategoriesAndTodaysBookings() throws Exception {
        signIn();
        List<String> texts = Screens.texts(home.getView());
        assertTrue(texts.toString(), texts.contains("Reserva en 1 clic"));
        assertTrue(texts.toString(), texts.contains("Puesto"));
        assertTrue(texts.toString(), texts.contains("Reservas de hoy (0)"));
    }

    /**
     * Home category WORKSTATION -> the booking form: the first working day as its date, the second as a repeat,
     * 09:00 to 18:00 -> "Buscar puesto"; returns the results screen (the floor map first).
     */
    private AvailableFragmentParent searchFreeDesks() throws Exception {
        signIn();
        Screens.touch(home.recyclerViewCategories, 0);
        BookingFragment booking = Screens.fragment(main, BookingFragment.class);
        Screens.click(booking.getView().findViewById(R.id.txtdateView));
        pickDay(first);
        Screens.click(booking.getView().findViewById(R.id.txtrepeatView));
        pickDay(second);
        Screens.click(booking.getView().findViewById(R.id.txtstartTimeView));
        pickTime(9, 0);
        Screens.click(booking.getView().findViewById(R.id.txtEndTimeView));
        pickTime(18, 0);
        Screens.tap(booking.getView(), "Buscar puesto");
        return Screens.fragment(main, AvailableFragmentParent.class);
    }

    /** The results as a list (the toggle below the pager), where desk 1.02 (ws-2) is tapped: its info dialog opens. */
    private Dialog tapDeskInList() throws Exception {
        AvailableFragmentParent results = searchFreeDesks();
        Screens.click(results.getView().findViewById(R.id.cardview_change_view));
        Screens.frames(main.getWindow().getDecorView());
        AvailableListBookingsFragment list = Screens.fragment(main, AvailableListBookingsFragment.class);
        List<String> free = Screens.texts(list.getView());
        assertTrue(free.toString(), free.contains("Puesto 1.01") && free.contains("Puesto 1.02"));
        list.recyclerView.scrollToPosition(1);
        Screens.settle();
        Screens.click(list.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.resource_layout));
        return infoDialog();
    }

    /** Desk 1.02 booked for both days from its info dialog in the list ("Reservar", enabled once its details arrive). */
    @Test
    public void booksADeskForTwoDaysFromTheList() throws Exception {
        Dialog info = tapDeskInList();
        assertTrue(Screens.texts(info.getWindow().getDecorView()).contains("Puesto 1.02"));
        Screens.tap(info.getWindow().getDecorView(), "Reservar");
        assertEquals(List.of(first, second), bookedDays("ws-2", first, second));
    }

    /** Desk 1.02 tapped where the floor map draws it, then the map's "Reservar": booked for both days. */
    @Test
    public void booksADeskForTwoDaysFromTheMap() throws Exception {
        searchFreeDesks();
        AvailableMapFragment map = Screens.fragment(main, AvailableMapFragment.class);
        tapOnMap(map.getView().findViewById(R.id.img), "Puesto 1.02");
        Screens.click(map.getView().findViewById(R.id.btn_booking));
        assertEquals(List.of(first, second), bookedDays("ws-2", first, second));
    }

    /** A desk booked meanwhile (from another device) is refused: the info dialog's "Reservar" shows the server's error and books neither day. */
    @Test
    public void deskTakenMeanwhileIsRefused() throws Exception {
        Dialog info = tapDeskInList();
        long start = first.atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        MyBookingsSupport.bookWorkstation("ws-2", start, start + 9 * DateUtils.HOUR_IN_MILLIS);
        Screens.tap(info.getWindow().getDecorView(), "Reservar");
        List<String> error = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(error.toString(), error.contains("El recurso ya está reservado"));
        assertEquals(List.of(first), bookedDays("ws-2", first, second));
    }
}
