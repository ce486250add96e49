/*
 * Marker of a booking request's action step in its handler chain (BookingRequestCallback).
 */
package handlers;

public interface ActionHandler {
}
