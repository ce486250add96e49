/*
 * The analytics client of the app, holding its settings.
 */
package measurement;

public class AnalyticsTracker {
    public final AnalyticsSettings settings = new AnalyticsSettings();
    public final EventLogger logger = new EventLogger();

    public static void requireLogger(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AnalyticsSettings getSettings() {
        return this.settings;
    }
}
