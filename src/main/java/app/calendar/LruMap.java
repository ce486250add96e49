/*
 * A cache that keeps at most maxSize entries, dropping the least recently used one first.
 */
package app.calendar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    public final long maxSize;

    public LruMap(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxSize;
    }
}
