/*
 * Step of a booking request's handler chain that tells whether the request may go on (BookingRequestCallback).
 */
package handlers;

public interface CancelCheckHandler {
    boolean canProceed();
}
