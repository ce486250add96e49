/*
 * Books a dining-area seat through Home as a user would. The test finds the category's position
 * and opens the booking form. It then picks the next weekday in the calendar, chooses the
 * 13:00-14:00 shift and books. Last, it checks through the API that a booking holding da-1 exists
 * on that day.
 */
package com.selrivio.b2b.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.selrivio.b2b.Screens;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's dining-area category books a seat in a shift of the next working day. */
@RunWith(RobolectricTestRunner.class)
public class BookingDinnerFragmentTest {

    @Test
    public void booksADiningSeat() throws Exception {
        Screens.backend();
        MainActivity main = Screens.signIn();
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        // Looking the position up by category code keeps the test independent of Home's order.
        Screens.touch(home.recyclerViewCategories, category(home, "DINNING_AREA"));
        BookingDinnerFragment dinner = Screens.fragment(main, BookingDinnerFragment.class);
        // ISO day numbers above 5 are Saturday (6) and Sunday (7): run on a Friday, tomorrow is
        // Saturday, then Sunday, then Monday is kept.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek().getValue() > 5) {
            day = day.plusDays(1);
        }
        Screens.click(dinner.layoutDate);
        BookingPickers.pickDay(day);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("3 disponibles"));
        Screens.tap(dinner.recyclerViewShifts, "13:00 - 14:00");
        Screens.click(dinner.buttonBook);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Comedor reservado"));
        // The range spans the picked day to the next, covering the booked shift.
        String bookings = Screens.api("GET", "/api/v2/user/bookings?rangeStartDate=" + day + "&rangeEndDate=" + day.plusDays(1), null);
        assertTrue(bookings, bookings.contains("\"da-1\""));
    }

    /**
     * Returns the first index whose entry's category equals the code; every entry is cast to
     * LocationType, and the test fails with an AssertionError instead of returning -1 when none
     * matches.
     */
    static int category(HomeFragment home, String category) {
        for (int i = 0; i < home.categories.size(); i++) {
            if (((LocationType) home.categories.get(i)).getCategory().equals(category)) {
                return i;
            }
        }
        throw new AssertionError("no category " + category);
    }
}
