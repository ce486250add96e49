/*
 * Handles a change of the TCF consent preferences for the analytics frontend.
 */
package measurement;

public final class ConsentPreferenceHandler {
    public final MeasurementFrontend frontend;
    public final AnalyticsTracker tracker;

    public ConsentPreferenceHandler(MeasurementFrontend frontend, AnalyticsTracker tracker) {
        this.frontend = frontend;
        this.tracker = tracker;
    }
}
