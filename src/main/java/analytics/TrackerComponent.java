/*
 * A component of the analytics engine: owner is the engine (an AnalyticsTracker) and errorCallback
 * receives the "_err" events that parameter validation reports.
 */
package analytics;

import app.analytics.VehicleDialogListener;

public class TrackerComponent {
    public Object owner;
    public VehicleDialogListener errorCallback;
}
