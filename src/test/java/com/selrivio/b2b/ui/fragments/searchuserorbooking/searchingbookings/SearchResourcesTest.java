package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.BookingPickers;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Search tab lists the resources of the user's building and floor; a tapped one (without features) shows its information and day schedule; a free time of the next working day is booked from that schedule, and back the tabs are usable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchResourcesTest {

    @Test
    public void listsTheFloorsResourcesAndOpensOnesSchedule() throws Exception {
        backend();
        MainActivity main = signIn();
        View root = main.getWindow().getDecorView();
        tap(root, main.getString(R.string.tab_bar_buscar));
        List<String> list = texts(root);
        assertTrue(list.toString(), list.containsAll(List.of("Edificio Central", "Planta 1", "Puesto 1.01", "Puesto 1.02", "Puesto 1.03")));
        assertTrue(list.toString(), list.indexOf("Puesto 1.02") == list.lastIndexOf("Puesto 1.02"));

        // the results open on the floor's map; the toggle card below it turns to the list
        click(fragment(main, ResourcesSearchingFragmentParent.class).cardviewChangeView);
        frames(root);
        tap(root, "Puesto 1.01"); // a desk without features
        InfoResourceFragment info = fragment(main, InfoResourceFragment.class);
        assertNotNull(texts(root).toString(), info);
        assertNotNull(info.scheduleInfo);
        LocalDate today = LocalDate.now();
        String shown = texts(root).toString();
        for (String text : List.of("Puesto 1.01", "Planta 1", String.format("%02d/%02d/%d", today.getDayOfMonth(), today.getMonthValue(), today.getYear()))) {
            assertTrue(shown, shown.contains(text));
        }
        // the date row (one tap opens the calendar): the next working day, whose schedule shows its free time ("+")
        LocalDate day = BookingPickers.nextWorkingDay(today);
        click(info.getView().findViewById(R.id.txtdateView));
        BookingPickers.pickDay(day);
        frames(root);
        com.selrivio.b2b.ui.auxiliary.CWeekView week = info.getView().findViewById(R.id.weekView);
        android.graphics.RectF free = null;
        for (com.selrivio.b2b.ui.auxiliary.EdgeBounds slot : week.eventRects) {
            if (free == null && slot.bounds != null && "+".equals(slot.startCorner.title)) {
                free = slot.bounds;
            }
        }
        assertTrue(week.eventRects.size() + " " + texts(root), free != null && touchable(week));
        long t = android.os.SystemClock.uptimeMillis();
        week.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, free.centerX(), free.centerY(), 0));
        week.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, free.centerX(), free.centerY(), 0));
        settle();
        com.selrivio.b2b.ui.fragments.BookingFragment booking = fragment(main, com.selrivio.b2b.ui.fragments.BookingFragment.class);
        assertNotNull("after the tap: " + texts(root), booking);
        click(booking.getView().findViewById(R.id.checkAvailabilityView));
        assertTrue("after Reservar: " + texts(root), BookingPickers.bookedDays("ws-1", day, day).equals(List.of(day)));
        for (int i = 0; i < 3 && fragment(main, InfoResourceFragment.class) != null; i++) {
            main.onBackPressed();
            settle();
        }

        // back in the search, the tabs are there again
        tap(root, main.getString(R.string.tab_bar_inicio));
        assertTrue(fragment(main, com.selrivio.b2b.ui.fragments.HomeFragment.class).isVisible());
    }

    /** A parking space of a building whose parking rule lists no shifts, picked on the Search tab's parking floor, shows its information. */
    @Test
    public void parkingSpaceOfABuildingWithoutShifts() throws Exception {
        Path dir = Files.createTempDirectory("seed"), seed = dir.resolve("seed.json");
        Files.copy(Path.of("stubs/backend/floor-plan.png"), dir.resolve("floor-plan.png"));
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).getAsJsonObject();
        data.getAsJsonArray("buildings").get(0).getAsJsonObject().getAsJsonObject("parkingRule").remove("shifts");
        Files.writeString(seed, data.toString());
        System.setProperty("stub.seed", seed.toString());
        try {
            backend();
        } finally {
            System.clearProperty("stub.seed");
        }
        MainActivity main = signIn();
        View root = main.getWindow().getDecorView();
        openParkingFloorList(main, root);
        tap(root, "Plaza P-01");
        assertNotNull(texts(root).toString(), fragment(main, InfoResourceFragment.class));
        String shown = texts(root).toString();
        assertTrue(shown, shown.contains("Plaza P-01") && shown.contains("Planta -1"));
    }

    /** A parking space picked on the Search tab's parking floor shows, on the next working day, free time within the building's parking shifts. */
    @Test
    public void parkingSpaceScheduleOffersFreeTime() throws Exception {
        backend();
        MainActivity main = signIn();
        View root = main.getWindow().getDecorView();
        openParkingFloorList(main, root);
        tap(root, "Plaza P-02");
        InfoResourceFragment info = fragment(main, InfoResourceFragment.class);
        assertNotNull(texts(root).toString(), info);
        click(info.getView().findViewById(R.id.txtdateView));
        BookingPickers.pickDay(BookingPickers.nextWorkingDay(LocalDate.now()));
        frames(root);
        com.selrivio.b2b.ui.auxiliary.CWeekView week = info.getView().findViewById(R.id.weekView);
        boolean free = false;
        for (com.selrivio.b2b.ui.auxiliary.EdgeBounds slot : week.eventRects) {
            free |= slot.bounds != null && "+".equals(slot.startCorner.title);
        }
        assertTrue(week.eventRects.size() + " " + texts(root), free);
    }

    /** On the Search tab, picks the parking floor ("Planta -1") and turns its results to the list. */
    public static void openParkingFloorList(MainActivity main, View root) throws InterruptedException {
        tap(root, main.getString(R.string.tab_bar_buscar));
        tap(root, "Planta 1");
        tap(dialog().getWindow().getDecorView(), "Planta -1");
        tap(dialog().getWindow().getDecorView(), "Guardar");
        click(fragment(main, ResourcesSearchingFragmentParent.class).cardviewChangeView);
        frames(root);
    }
}
