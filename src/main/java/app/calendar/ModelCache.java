/*
 * Bounded cache of models under their ModelKey: equal models share one stored instance.
 */
package app.calendar;

import com.bumptech.glide.util.LruCache;

public final class ModelCache extends LruCache {
    public ModelCache(long size) {
        super(size);
    }
}
