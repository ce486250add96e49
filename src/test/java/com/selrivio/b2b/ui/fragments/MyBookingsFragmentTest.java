/*
 * Books ws-2 twenty days ahead through the API, then checks that the Bookings tab hides it under
 * the default range and shows it once the 30-day range is chosen.
 */
package com.selrivio.b2b.ui.fragments;

import static com.selrivio.b2b.Screens.*;
import static com.selrivio.b2b.ui.fragments.MyBookingsSupport.*;
import static org.junit.Assert.*;

import android.text.format.DateUtils;

import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Bookings tab lists the user's bookings for the chosen date range. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsFragmentTest {

    @Test
    public void listsBookingsOfChosenRange() throws Exception {
        backend();
        // 09:00 twenty days from today; with two hours added the booking runs from 09:00 to 11:00,
        // beyond the range the tab opens with.
        long later = new org.joda.time.DateTime().withTimeAtStartOfDay().plusDays(20).withHourOfDay(9).getMillis();
        bookWorkstation("ws-2", later, later + 2 * DateUtils.HOUR_IN_MILLIS);
        MainActivity main = signIn();
        tap(main.getWindow().getDecorView(), "Reservas");
        MyBookingsFragment bookings = find(main.getSupportFragmentManager(), MyBookingsFragment.class);
        // Under the default range the booking's desk must not be listed.
        assertFalse(texts(bookings.getView()).contains("Puesto 1.02"));

        bookings.spinnerRangeDates.setSelection(3); // row 0 is the hint: "next 30 days"
        // The spinner's change reloads the list, so the UI is settled before reading it.
        settle();
        assertTrue(texts(bookings.getView()).contains("Puesto 1.02"));
    }
}
