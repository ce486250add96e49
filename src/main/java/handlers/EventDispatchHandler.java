/*
 * Step of a booking request's handler chain that passes an event on (BookingRequestCallback).
 */
package handlers;

public interface EventDispatchHandler {
    void dispatchEvent(int reason, Object callback);
}
