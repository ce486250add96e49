/*
 * The analytics client of the app, holding its settings.
 */
package measurement;

public class AnalyticsTracker {
    public final AnalyticsSettings settings = new AnalyticsSettings();

    public AnalyticsSettings getSettings() {
        return this.settings;
    }
}
