/*
 * A Comparator whose ordering is chosen by sortType, so one class sorts several kinds of lists.
 * The orderings are: attendees by email ignoring case (0), BookingEvents by start time (1),
 * natural Comparable order (2), strings longest first (3), and IndexedEntry index for any other
 * value. Elements must match the chosen type or the casts throw ClassCastException; only case 1
 * catches exceptions.
 */
package com.selrivio.b2b.ui.adapters;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import app.booking.BookingEvent;

public final class BookingListComparator implements Comparator
{
    public final int sortType;

    public BookingListComparator(int sortType)
    {
        this.sortType = sortType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compare( Object arg0, Object arg1)
    {
        int result;
        switch ( sortType)
        {
            case 0:
                result = ( (AddAttendeesAdapter.CheckableAttendee) arg0).email.toLowerCase().compareTo( ( ( AddAttendeesAdapter.CheckableAttendee) arg1).email.toLowerCase());
                break;
            case 1:
                result = 0;
                try
                {
                    BookingEvent bookingEvent = (BookingEvent) arg0;
                    BookingEvent bookingEvent2 = (BookingEvent) arg1;
                    // The round trip through Calendar and Date keeps the same millisecond values,
                    // so the order is that of the raw start timestamps. Any exception leaves
                    // result at 0, so the pair counts as equal.
                    long date = bookingEvent.getStartDate();
                    long date2 = bookingEvent2.getStartDate();
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(date);
                    Date d1 = c.getTime();
                    Calendar c2 = Calendar.getInstance();
                    c2.setTimeInMillis(date2);
                    Date d2 = c2.getTime();
                    result = d1.compareTo(d2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case  2:
                result = ((Comparable) arg0).compareTo((Comparable) arg1);
                break;
            case 3:
                // Longer strings first, then alphabetical
                String arg00 = (String) arg0;
                String arg11 = (String) arg1;
                // Example: "abcd" against "xy" gives 2 - 4 = -2, so "abcd" sorts first. "ab"
                // against "ac" tie on length and fall back to compareTo, giving -1.
                result = arg11.length() - arg00.length();
                if (result == 0) result = arg00.compareTo(arg11);
                break;
            default:
                // Orders ascending by index: index 3 against index 7 gives -4.
                result = ((ordering.OrderedEntry) arg0).order - ((ordering.OrderedEntry) arg1).order;
        }
        return result;
    }
}
