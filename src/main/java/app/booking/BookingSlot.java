/*
 * Declares a read-only slot view: its ids, a cancellation flag, and boxed start and end values
 * that may be null.
 */
package app.booking;

public interface BookingSlot {
    Boolean getAllowUserCancellation();

    Long getEndDate();

    String getId();

    String getRecurrentId();

    Long getStartDate();
}
