/*
 * A request of the install referrer for a package, over the connection of an analytics engine.
 */
package measurement;

public final class ReferrerTask {
    public final Connection connection = new Connection();
    public String packageName;

    public static final class Connection {
        public AnalyticsTracker tracker;
    }
}
