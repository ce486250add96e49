/*
 * Mutable event object with a single public name field, null until assigned.
 */
package app.holder;

public final class OpenBookingEvent {

    public String name;
}
