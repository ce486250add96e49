/*
 * A trigger URI waiting to be registered: the source it came from and when.
 */
package measurement;

public final class ListRefreshRunnable {
    public int source;
    public long timestamp;
}
