/*
 * Orders several unrelated item types with one Comparator, the type chosen by the mode passed to
 * the constructor. Mode 0 sorts attendees by name, 1 sorts LocalDate values, 2 sorts booking
 * events by start and then end time, 3 sorts them by start time alone, 4 sorts smart parking
 * requests with the latest application date first, and any other mode sorts UserIsOrganizer
 * entries by start date. Both arguments must be of the type the mode expects, or the casts throw
 * ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import app.booking.BookingEvent;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public final class SortingComparator implements Comparator {
    // selects which kind of items are being compared
    public final int mode;

    public SortingComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ShowAttendeesAdapter.AttendeeInfo attendeeInfo = (ShowAttendeesAdapter.AttendeeInfo) obj;
                ShowAttendeesAdapter.AttendeeInfo attendeeInfo2 = (ShowAttendeesAdapter.AttendeeInfo) obj2;
                return attendeeInfo.getName().compareTo(attendeeInfo2.getName());
            case 1:
                return ((LocalDate) obj).compareTo((LocalDate) obj2);
            case 2:
                BookingEvent event = (BookingEvent) obj;
                BookingEvent event2 = (BookingEvent) obj2;
                int i = 0;
                try {
                    // Equal starts are broken by end time, e.g. two events starting at 9:00 that
                    // end at 10:00 and 11:00 put the 10:00 one first.
                    i = Long.compare(event.getStartDate(), event2.getStartDate());
                    if (i == 0) {
                        return Long.compare(event.getEndDate(), event2.getEndDate());
                    }
                    return i;
                } catch (Exception e) {
                    e.printStackTrace();
                    return i;
                }
            case 3:
                BookingEvent event3 = (BookingEvent) obj;
                BookingEvent event4 = (BookingEvent) obj2;
                int i2 = 0;
                try {
                    // Going through Calendar and Date gives the same order as comparing the two
                    // millisecond start times, since Date.compareTo compares those millis.
                    long startDate = event3.getStartDate();
                    long startDate2 = event4.getStartDate();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(startDate);
                    Date time = instance.getTime();
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(startDate2);
                    return time.compareTo(instance2.getTime());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return i2;
                }
            case 4:
                SmartParkingRequestsResponse smartParkingRequestsResponse = (SmartParkingRequestsResponse) obj;
                SmartParkingRequestsResponse smartParkingRequestsResponse2 = (SmartParkingRequestsResponse) obj2;
                // Any null request or null applications view makes the pair compare as equal.
                if (smartParkingRequestsResponse == null || smartParkingRequestsResponse2 == null || smartParkingRequestsResponse.getSmartParkingApplicationsView() == null || smartParkingRequestsResponse2.getSmartParkingApplicationsView() == null) {
                    return 0;
                }
                // The second argument is compared to the first, which puts later application dates
                // first.
                return smartParkingRequestsResponse2.getSmartParkingApplicationsView().getApplicationDate().compareTo(smartParkingRequestsResponse.getSmartParkingApplicationsView().getApplicationDate());
            default:
                UserIsOrganizer userIsOrganizer = (UserIsOrganizer) obj;
                UserIsOrganizer userIsOrganizer2 = (UserIsOrganizer) obj2;
                // Ascending by start date, giving -1, 0 or 1.
                if (userIsOrganizer.getStartDate() < userIsOrganizer2.getStartDate()) {
                    return -1;
                }
                return userIsOrganizer.getStartDate() == userIsOrganizer2.getStartDate() ? 0 : 1;
        }
    }
}
