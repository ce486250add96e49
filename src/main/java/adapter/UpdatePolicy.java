/*
 * When a list adapter lets its list restore a saved state; ALLOW is the default that
 * HomeFragment.showParkingTomorrowDialog reads where the shift adapter's fields were inlined.
 */
package adapter;

public enum UpdatePolicy {
    ALLOW
}
