/*
 * Posted on the activity's event bus after a booking is made from a list of free resources; receivers refresh or hide their booking controls.
 */
package app.holder;

public final class BookingsRefreshEvent {
}
