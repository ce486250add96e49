/*
 * Step of a booking request's handler chain that accepts or rejects a reason (BookingRequestCallback).
 */
package handlers;

public interface ValidationHandler {
    boolean validate(int reason, Object callback);
}
