/*
 * Tests manual parking booking, each test against a fresh backend. Two tests enter through
 * openManualParking, which signs in and passes Home's PARKING category dialogs. With a vehicle
 * registered, a day is picked in the calendar dialog, the morning shift is forced and the booking
 * is checked through the bookings API by plate and times; without a vehicle, a prompt to add one
 * must appear. The third test starts from a parking space's schedule in the Search tab, taps a
 * free slot of the week view, adds a repeat day and expects the space's equipment in the booking
 * dialog.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CWeekView;
import com.selrivio.b2b.ui.auxiliary.EdgeBounds;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.SearchResourcesTest;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's parking category, manual booking: a slot booked for a shift, or the prompt to add a vehicle first; and the booking of one space opened from its schedule. */
@RunWith(RobolectricTestRunner.class)
public class ParkingBookingFragmentTest {

    @Test
    public void booksAParkingSlotForAShift() throws Exception {
        Screens.backend();
        // The vehicle belongs to building b-1 and is registered before sign-in; without any
        // vehicle the form gives way to the prompt checked in withoutAVehicleAsksToAddOne.
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        MainActivity main = openManualParking();
        ParkingBookingFragment parking = Screens.fragment(main, ParkingBookingFragment.class);
        View screen = parking.getView();
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).containsAll(List.of("Edificio Central", "Planta -1", "Seat Ibiza 1234ABC")));
        // the next day in the buildings' zone (the stand-in keeps this machine's): its morning shift can be booked at any hour
        LocalDate day = LocalDate.now().plusDays(1);
        Screens.click(parking.layoutDate);
        View calendar = Screens.dialog().getWindow().getDecorView();
        // When tomorrow is in the next month, such as the 1st after the 31st, the calendar is
        // moved forward one month so that the day number is on screen to tap.
        if (!YearMonth.from(day).equals(YearMonth.now())) {
            Screens.click(calendar.findViewById(R.id.custom_dialog_calendar_img_next_month));
        }
        Screens.tap(calendar, String.valueOf(day.getDayOfMonth()));
        Screens.tap(calendar, "Aceptar");
        // the preferred shifts (08:00 - 20:00), one of them or none are preselected, by the hour the screen opened:
        // the morning shift is tapped until the selection line shows it alone
        for (int taps = 0; taps < 3 && !Screens.texts(screen).toString().contains("De 08:00h A 14:00h"); taps++) {
            // Each tap toggles the shift, and three tries cover the preselection cases; if the
            // line still differs after them, the assertion below fails.
            Screens.tap(parking.recyclerViewShifts, "08:00 - 14:00");
        }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).toString().contains("De 08:00h A 14:00h"));
        Screens.click(parking.switchAutomaticBooking);
        Screens.tap(screen, "Reservar parking");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reserva de parking creada"));
        String bookings = Screens.api("GET", "/api/v2/user/bookings?rangeStartDate=" + day + "&rangeEndDate=" + day, null);
        // Times are matched as the epoch milliseconds of 08:00 and 14:00 on that day in the
        // default zone, computed by atZone(systemDefault()).toInstant().toEpochMilli(), so a zone
        // mismatch with the backend fails here.
        assertTrue(bookings, bookings.contains("\"pk-") && bookings.contains("1234ABC")
                && bookings.contains("\"startDate\":" + day.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                && bookings.contains("\"endDate\":" + day.atTime(14, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }

    @Test
    public void withoutAVehicleAsksToAddOne() throws Exception {
        Screens.backend();
        openManualParking();
        // dialog() is tested for null first, so a missing prompt fails the assertion with the
        // message "null" instead of throwing.
        assertTrue(String.valueOf(Screens.dialog()), Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("Añade un vehículo para reservar parking."));
    }

    /** A parking space's schedule (Search tab) opens the booking of that space; with a repeat day the available dates show in its dialog with the space's equipment. */
    @Test
    public void preselectedSpaceWithARepeatDayShowsItsEquipment() throws Exception {
        Screens.backend();
        Screens.api("POST", "/api/v1/parkings/vehicles", "{\"licensePlate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"type\":\"CAR\",\"buildings\":[\"b-1\"]}");
        MainActivity main = Screens.signIn();
        View root = main.getWindow().getDecorView();
        SearchResourcesTest.openParkingFloorList(main, root);
        Screens.tap(root, "Plaza P-01");
        InfoResourceFragment info = Screens.fragment(main, InfoResourceFragment.class);
        LocalDate day = BookingPickers.nextWorkingDay(LocalDate.now());
        Screens.click(info.getView().findViewById(R.id.txtdateView));
        BookingPickers.pickDay(day);
        Screens.frames(root);
        CWeekView week = info.getView().findViewById(R.id.weekView);
        RectF free = null;
        // The first slot that has bounds and whose start corner is titled "+" is kept; if none
        // matches, free stays null and the touch below throws.
        for (EdgeBounds slot : week.eventRects) {
            if (free == null && slot.bounds != null && "+".equals(slot.startCorner.title)) {
                free = slot.bounds;
            }
        }
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the slot's centre, 50 ms apart, make a tap on the week view; settle
        // then lets the booking screen open.
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, free.centerX(), free.centerY(), 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, free.centerX(), free.centerY(), 0));
        Screens.settle();
        ParkingBookingFragment parking = Screens.fragment(main, ParkingBookingFragment.class);
        Screens.click(parking.layoutRepeat);
        // The repeat day is the working day after the booked one.
        BookingPickers.pickDay(BookingPickers.nextWorkingDay(day));
        for (int taps = 0; taps < 3 && !Screens.texts(parking.getView()).toString().contains("De 08:00h A 14:00h"); taps++) {
            Screens.tap(parking.recyclerViewShifts, "08:00 - 14:00");
        }
        Screens.click(parking.btnBook);
        View dialog = Screens.dialog().getWindow().getDecorView();
        assertTrue(Screens.texts(dialog).toString(), Screens.texts(dialog).contains("Cargador eléctrico"));
    }

    /**
     * Signs in, touches the PARKING entry of Home's categories and passes two dialogs, fetching
     * each dialog anew because each tap opens the next one.
     */
    private static MainActivity openManualParking() throws Exception {
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        Screens.touch(home.recyclerViewCategories, BookingDinnerFragmentTest.category(home, "PARKING"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Reservar plaza");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "Continuar");
        return main;
    }
}
