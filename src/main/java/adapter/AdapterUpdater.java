/*
 * The change notifier that a list adapter creates with itself. The shrinker left its construction
 * in HomeFragment.showParkingTomorrowDialog, where the shift adapter's fields were inlined; it
 * carries no state.
 */
package adapter;

public final class AdapterUpdater {
}
