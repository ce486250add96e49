/*
 * Stored state of the analytics engine: the consent given and the current session id, which
 * expires sessionTimeoutMillis after lastActivityMillis.
 */
package measurement;

public final class StateStore {
    public final ConsentState consent = new ConsentState(100);
    public final LongPreference sessionId = new LongPreference();
    public long lastActivityMillis;
    public long sessionTimeoutMillis = 1800000L;

    public ConsentState getConsent() {
        return this.consent;
    }

    public boolean isExpired(long now) {
        return now - this.lastActivityMillis > this.sessionTimeoutMillis;
    }
}
