/*
 * Analytics engine settings read by the app's code; each flag returns its default value.
 */
package analytics;

public final class AnalyticsFlags {
    /** HTTP status codes after which an upload is retried later, comma separated. */
    public static final Flag backoffStatusCodes = new Flag("429");
    /** A setting of the app that a waiting caller reads (none is set: empty). */
    public static final Flag APP_SETTING = new Flag("");
    /** Whether an empty set of default event parameters is still sent to the service. */
    public static final Flag SEND_EMPTY_DEFAULT_PARAMS = new Flag(Boolean.FALSE);

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object context) {
            return defaultValue;
        }
    }
}
