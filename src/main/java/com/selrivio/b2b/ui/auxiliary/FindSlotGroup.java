/*
 * Data for a found-slot group: organizer, people lists, texts and a selection flag.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import java.util.ArrayList;

public final class FindSlotGroup {
    public ArrayList attendees;
    public ArrayList guests;
    public Organizer organizer;
    public String code;
    public String subject;
    public String title;
    public boolean selected;

    /**
     * Returns a new list: the guests when there are any, otherwise the attendees, otherwise an
     * empty list. The two lists are never combined. Any element that is not a BookingEvent throws
     * ClassCastException.
     */
    public final ArrayList<app.booking.BookingEvent> getAttendees() {
        ArrayList unsortedAttendees = this.attendees, result = new ArrayList<app.booking.BookingEvent>();

        if (guests != null && guests.size() > 0) {
            for (Object element : this.guests) {
                result.add((app.booking.BookingEvent) element);
            }
        } else if (unsortedAttendees != null && unsortedAttendees.size() > 0) {
            for (Object element : unsortedAttendees) {
                result.add((app.booking.BookingEvent) element);
            }
        }

        return result;
    }
}
