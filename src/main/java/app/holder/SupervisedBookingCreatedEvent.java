/*
 * Posted on the activity's event bus after a supervised booking is created, so that the bookings list reloads.
 */
package app.holder;

public final class SupervisedBookingCreatedEvent {
}
