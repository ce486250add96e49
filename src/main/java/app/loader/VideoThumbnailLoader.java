/*
 * Counterpart of the image thumbnail loader for content URIs whose path contains a "video"
 * segment. It serves only small requests whose TARGET_FRAME option is exactly -1. For those it
 * builds a ThumbFetcher over a VideoThumbQuery, Glide's buffer pool, the registry list and the
 * content resolver, keyed by the URI. Every other request gets null.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.dispatch.ApiClientFactory;
import app.calendar.ConfirmClickListener;
import app.calendar.FetchPath;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.thumb.ThumbFetcher;
import app.thumb.ThumbStreamOpener;
import app.thumb.VideoThumbQuery;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class VideoThumbnailLoader implements ConfirmClickListener {
    public final Context appContext;

    public VideoThumbnailLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object o) {
        Uri uri = (Uri) o;
        return ApiClientFactory.isContentUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public FetchPath buildLoadData(Object o, int width, int height, Options options) {
        Uri uri = (Uri) o;
        // The size gate matches the image loader: both sides must be known and within 512 by 384,
        // so 512x384 passes and 513x100 fails.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
            // A missing TARGET_FRAME option or any value other than -1 returns null. A request for
            // frame 1000, for instance, gets no fetcher from this loader.
            if (frame != null && frame.longValue() == -1) {
                ObjectKey objectKey = new ObjectKey(uri);
                Context context = this.appContext;
                VideoThumbQuery defaultVideoThumbFetcherFactory;
                defaultVideoThumbFetcherFactory = new VideoThumbQuery(context.getContentResolver());
                ArrayPool arrayPool = Glide.get(context).getArrayPool();
                ArrayList list = (ArrayList) Glide.get(context).getRegistry().getImageHeaderParsers();
                ContentResolver contentResolver = context.getContentResolver();
                ThumbStreamOpener uriFetcherFactory = new ThumbStreamOpener(list, defaultVideoThumbFetcherFactory, arrayPool, contentResolver);
                ThumbFetcher uriFetcher = new ThumbFetcher(uri, uriFetcherFactory);
                return new FetchPath(objectKey, uriFetcher);
            }
        }
        return null;
    }
}
