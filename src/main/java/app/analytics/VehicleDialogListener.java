/*
 * Marks the dispatcher that the vehicle dialog and the map report to.
 */
package app.analytics;

public interface VehicleDialogListener {
}
