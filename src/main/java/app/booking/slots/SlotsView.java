/*
 * The screen that shows a resource's booked and free time slots; TimeSlotBuilder reads the
 * selected day, the schedule and the rules from it.
 */
package app.booking.slots;

public interface SlotsView {
}
