/*
 * Type of the screen that takes booking changes pushed while the app runs: MainActivity implements
 * it, and MessageReceivingService keeps the bound MainActivity under this type to refresh it after
 * a notification.
 */
package booking;

public interface BookingEventListener {
}
