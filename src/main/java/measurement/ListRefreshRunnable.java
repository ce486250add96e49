/*
 * A trigger URI waiting to be registered: the URI, the source it came from and when.
 */
package measurement;

public final class ListRefreshRunnable {
    public String uri;
    public int source;
    public long timestamp;
}
