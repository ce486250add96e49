package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Desk bookings from Home: the day's overview (J09) and the free-workstation search (J10). */
@RunWith(RobolectricTestRunner.class)
public class DeskBookingTest {
    private MainActivity main;
    private HomeFragment home;

    private void signIn() throws Exception {
        Screens.backend();
        main = Screens.signIn();
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            dialog.dismiss(); // MainActivity start-chain dialog (owned by the "session" helper)
            Screens.settle();
        }
        home = Screens.fragment(main, HomeFragment.class);
    }

    /** Taps the item at position of a list that reacts to touches (RecyclerView.OnItemTouchListener). */
    private static void touch(RecyclerView list, int position) throws InterruptedException {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    @Test
    public void homeShowsShortcutsCategoriesAndTodaysBookings() throws Exception {
        signIn();
        List<String> texts = Screens.texts(home.getView());
        assertTrue(texts.toString(), texts.contains("Reserva en 1 clic"));
        assertTrue(texts.toString(), texts.contains("Puesto"));
        assertTrue(texts.toString(), texts.contains("Reservas de hoy (0)"));
    }

    /** Home category WORKSTATION -> "Buscar puesto" -> the free-desk list, where desk 1.02 (ws-2) is tapped. */
    private AvailableListBookingsFragment selectFreeDesk() throws Exception {
        signIn();
        touch(home.recyclerViewCategories, 0); // WORKSTATION -> BookingFragment (TRADITIONAL_BOOKING)
        BookingFragment booking = Screens.fragment(main, BookingFragment.class);
        Screens.tap(booking.getView(), "Buscar puesto");
        AvailableListBookingsFragment list = Screens.fragment(main, AvailableListBookingsFragment.class);
        List<String> free = Screens.texts(list.getView());
        assertTrue(free.toString(), free.contains("Puesto 1.01") && free.contains("Puesto 1.02"));
        assertTrue(free.toString(), !free.contains("No hay recursos disponibles."));
        list.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.resource_layout).performClick();
        Screens.settle();
        assertTrue(list.selectedBookings.keySet().toString(), list.selectedBookings.containsKey("ws-2"));
        return list;
    }

    /** The tapped desk's info dialog (shown before the loading view, so not the latest dialog). */
    private static Dialog infoDialog() {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.selrivio.b2b.ui.auxiliary.DialogHolder && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** J10: the tapped desk's info dialog books it ("Reservar"); Home, My bookings and the stand-in then hold it. */
    @Test
    public void bookFreeWorkstationFromItsInfoDialog() throws Exception {
        selectFreeDesk();
        Dialog info = infoDialog();
        Screens.tap(info.getWindow().getDecorView(), "Reservar");
        Screens.settle();
        String mine = Screens.api("GET", "/api/v2/user/bookings", null);
        assertTrue(mine, mine.contains("ws-2"));
        List<String> shown = Screens.texts(main);
        assertTrue(shown.toString(), shown.contains("Reservas de hoy (1)"));
        Screens.tap(main.getWindow().getDecorView(), "Reservas");
        List<String> bookings = Screens.texts(MyBookingsSupport.find(main.getSupportFragmentManager(), MyBookingsFragment.class).getView());
        assertTrue(bookings.toString(), bookings.contains("Puesto 1.02"));
    }

    /** A desk booked meanwhile (from another device) is refused: the bottom "Reservar" button shows the server's error. */
    @Test
    public void deskTakenMeanwhileIsRefused() throws Exception {
        AvailableListBookingsFragment list = selectFreeDesk();
        infoDialog().dismiss();
        // today and tomorrow: the search's default window lies in them at any hour (from 23:45 it is the next day's first hour)
        long today = new org.joda.time.DateTime().withTimeAtStartOfDay().getMillis();
        MyBookingsSupport.bookWorkstation("ws-2", today, new org.joda.time.DateTime().withTimeAtStartOfDay().plusDays(2).getMillis() - 1);
        list.btnReservas.performClick();
        Screens.settle();
        List<String> error = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(error.toString(), error.contains("El recurso ya está reservado"));
        String mine = Screens.api("GET", "/api/v2/user/bookings", null);
        assertTrue(mine, com.google.gson.JsonParser.parseString(mine).getAsJsonObject().getAsJsonArray("userIsOrganizer").size() == 1);
    }
}
