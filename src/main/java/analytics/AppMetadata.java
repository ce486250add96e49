/*
 * The app description the analytics engine sends with a store task.
 */
package analytics;

public class AppMetadata {
    public final boolean withConsent;

    public AppMetadata(boolean withConsent) {
        this.withConsent = withConsent;
    }
}
