/*
 * Posted on the activity's event bus after a smart parking request is created, so that the home
 * screen closes its request dialog and reloads the configuration.
 */
package events;

public final class SmartParkingMadeEvent {
}
