/*
 * Step of a booking request's handler chain that cancels it (BookingRequestCallback).
 */
package handlers;

public interface CancelHandler {
    void cancel();
}
