/*
 * Analytics engine settings read by the app's code; each flag returns its default value.
 */
package analytics;

public final class AnalyticsFlags {
    /** HTTP status codes after which an upload is retried later, comma separated. */
    public static final Flag backoffStatusCodes = new Flag("429");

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
