/*
 * Posted on the activity's event bus after a booking is created, so that the bookings list reloads.
 */
package app.holder;

public final class BookingCreatedEvent {
}
