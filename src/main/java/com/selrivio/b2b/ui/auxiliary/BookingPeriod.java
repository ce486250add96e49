/*
 * Holds one booking's id, title, optional description and start and end calendars, plus mutable
 * progress and index fields that the constructors leave at their defaults; two periods are equal
 * exactly when their booking ids match, whatever their other fields hold.
 */
package com.selrivio.b2b.ui.auxiliary;

import java.util.Calendar;

public final class BookingPeriod {
    /**
     * Starts at -1 until a caller sets it.
     */
    public float progress = -1.0F;
    final public long bookingId;
    public final String title;
    public String description;
    public int startIndex;
    public int endIndex;
    public  final Calendar startDate;
    public  final Calendar endDate;

    public BookingPeriod(long bookingId,
                         String title,
                         String description,
                         Calendar startDate,
                         Calendar endDate,
                         int resourceIndex) {

        this.bookingId = bookingId;
        this.title = title;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Delegates with a null description and 0 for the last argument.
     */
    public BookingPeriod(long bookingId, String title, Calendar startTime, Calendar endTime) {
        this(bookingId, title, null, startTime, endTime, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookingPeriod that = (BookingPeriod) o;
        return bookingId == that.bookingId;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does; for example, id 5 hashes to 5.
        return (int) (bookingId ^ (bookingId >>> 32));
    }
}
