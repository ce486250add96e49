/*
 * Model loader that turns an ImageSource into fetch data backed by Glide's HttpUrlFetcher. When a
 * delegate exists, its target serves as a model cache, so equal sources collapse to the first
 * instance stored. The TIMEOUT option from the load options then sets the fetcher's timeout.
 */
package app.loader;

import com.bumptech.glide.util.LruCache;
import app.calendar.ConfirmClickListener;
import app.calendar.FetchPath;
import com.bumptech.glide.load.model.GlideUrl;
import app.calendar.ModelCache;
import app.calendar.ModelKey;
import app.calendar.ViewDispatcher;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

public final class StreamUrlLoader implements ConfirmClickListener {
    public static final Option TIMEOUT;
    public final ViewDispatcher delegate;

    public StreamUrlLoader(ViewDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object o) {
        // Every model is accepted; the cast only throws ClassCastException when the object is not
        // an ImageSource.
        GlideUrl source = (GlideUrl) o;
        return true;
    }

    @Override
    public FetchPath buildLoadData(Object o, int width, int height, Options options) {
        GlideUrl model = (GlideUrl) o;
        ViewDispatcher modelLoaderWrapper = this.delegate;
        if (modelLoaderWrapper != null) {
            LruCache modelCache = (ModelCache) modelLoaderWrapper.target;
            ModelKey modelKey = ModelKey.obtain(model);
            Object cached = modelCache.get(modelKey);
            ArrayDeque arrayDeque = ModelKey.keyPool;
            // After the lookup, the temporary key goes back to the shared keyPool under that
            // deque's lock, because other threads use the same pool.
            synchronized (arrayDeque) {
                arrayDeque.offer(modelKey);
            }
            model = (GlideUrl) cached;
            // On a miss, the incoming source is stored under a fresh key and used as is, so later
            // equal sources resolve to this same instance.
            if (model == null) {
                model = (GlideUrl) o;
                ModelKey modelKey2 = ModelKey.obtain(model);
                modelCache.put(modelKey2, (GlideUrl) o);
            }
        }
        int intValue = ((Integer) options.get(TIMEOUT)).intValue();
        return new FetchPath(model, new HttpUrlFetcher(model, intValue));
    }

    static {
        // The default is 2500 and the key string is the one Glide uses for its HTTP URL loader
        // timeout.
        TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream" + ".HttpGlideUrlLoader.Timeout", 2500);
    }

}
