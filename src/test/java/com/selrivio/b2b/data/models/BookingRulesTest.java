/*
 * Exercises three booking rules straight on the model classes with no screens: a service's
 * commitment against its cancellation window, whether a parking shift of today can still be picked
 * in a given zone, and how locked days of the year in JSON become dates.
 */
package com.selrivio.b2b.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.threeten.bp.LocalDate;

/** The booking rules that the booking screens read from the backend's models. */
public class BookingRulesTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3_600_000L;

    @Test
    public void serviceIsCommittedOnceItsCancellationDeadlineHasPassed() {
        Reservable service = new Reservable();
        long now = System.currentTimeMillis();
        service.setMinimumCancellationMs(2 * HOUR);
        // With a two-hour cancellation window, a booking starting in one hour is already inside
        // it, while one starting in three hours is not.
        assertTrue(service.isCommitted(now + HOUR));
        assertFalse(service.isCommitted(now + 3 * HOUR));
        service.setMinimumCancellationMs(0);
        // With a zero window the booking is not committed, even one whose start passed an hour
        // ago.
        assertFalse(service.isCommitted(now - HOUR));
    }

    @Test
    public void parkingShiftOfTodayCanNoLongerBeSelectedOnceItHasEnded() {
        // a fixed-offset zone where it is day time now, so that 00:30 has passed and 23:30 has not
        int offset = 12 - new DateTime(DateTimeZone.UTC).getHourOfDay();
        String zone = DateTimeZone.forOffsetHours(Math.max(-12, Math.min(14, offset))).getID();
        long today = new DateTime(DateTimeZone.forID(zone)).getMillis();
        long tomorrow = today + 24 * HOUR;
        // A shift ending at 00:30 has already ended today.
        assertFalse(new ParkingRuleShift("s1", "r1", 0, HOUR / 2).canBeSelected(today, zone, 0));
        assertTrue(new ParkingRuleShift("s2", "r1", 0, 23 * HOUR + HOUR / 2).canBeSelected(today, zone, 0));
        // The same shift is still selectable tomorrow.
        assertTrue(new ParkingRuleShift("s1", "r1", 0, HOUR / 2).canBeSelected(tomorrow, zone, 0));
    }

    @Test
    public void lockedCalendarDaysAreReadAsDaysOfTheYear() {
        GetResourceConfigurationResponse configuration = new Gson().fromJson(
                "{\"lockedCalendars\":[{\"year\":\"2026\",\"days\":\"1,32\"},{\"year\":\"2027\",\"days\":\"365\"}]}",
                GetResourceConfigurationResponse.class);
        // Day numbers count from January 1 of their year: day 32 of 2026 is February 1, and day
        // 365 of 2027 is December 31.
        assertEquals(Arrays.asList(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 2, 1), LocalDate.of(2027, 12, 31)),
                configuration.getLockedCalendarsArray());
    }
}
