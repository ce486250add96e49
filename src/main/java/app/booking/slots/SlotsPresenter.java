/*
 * Builds the time slots that a SlotsView shows.
 */
package app.booking.slots;

public interface SlotsPresenter {
}
