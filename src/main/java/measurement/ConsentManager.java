/*
 * Holds whether the analytics client of tracker may collect data, and whether that choice was
 * given for good.
 */
package measurement;

public final class ConsentManager {
    public final Object tracker;
    public Boolean consent;
    public boolean persisted;

    public ConsentManager(Object tracker) {
        this.tracker = tracker;
    }

    public void register() {
        ((AnalyticsTracker) this.tracker).componentCount++;
    }

    public void setConsent(Boolean consent, boolean persist) {
        this.consent = consent;
        this.persisted = persist;
    }
}
