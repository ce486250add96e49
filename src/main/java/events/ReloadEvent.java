/*
 * Bus event that asks the free-resources screen (AvailableFragmentParent) to show again the list
 * stored under FREE_LOCATIONS.
 */
package events;

public final class ReloadEvent {
}
