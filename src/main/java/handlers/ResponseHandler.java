/*
 * Marker of a booking request's response step in its handler chain (BookingRequestCallback).
 */
package handlers;

public interface ResponseHandler {
}
