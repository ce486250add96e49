/*
 * Holds the analytics tracker that app.calendar.MultiCallback.logMessage logs through.
 */
package analytics;

public class AnalyticsHolder {
    public Object value;

    public AnalyticsHolder(Object value) {
        this.value = value;
    }
}
