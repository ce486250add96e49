/*
 * The analytics engine's session part; value is the engine (an AnalyticsTracker).
 */
package measurement;

public final class SessionModule {
    public Object value;
}
