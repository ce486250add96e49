/*
 * Loads MediaStore thumbnails for image content URIs when the requested size is small. handles
 * accepts content URIs whose path has no "video" segment. For qualifying sizes, buildLoadData
 * builds a ThumbFetcher over a ThumbStreamOpener made from an ImageThumbQuery, Glide's shared
 * buffer pool, the list from Glide.b(context).p.e() and the content resolver. Any other size
 * returns null.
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
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.thumb.ImageThumbQuery;
import app.thumb.ThumbFetcher;
import app.thumb.ThumbStreamOpener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageThumbnailLoader implements ConfirmClickListener {
    public final Context appContext;

    public ImageThumbnailLoader(Context context) {
        // The application context is kept rather than the caller's, so the loader does not keep an
        // activity alive.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object o) {
        Uri uri = (Uri) o;
        return ApiClientFactory.isContentUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public FetchPath buildLoadData(Object o, int width, int height, Options options) {
        Uri uri = (Uri) o;
        // Both dimensions must be known, with Integer.MIN_VALUE meaning unknown, and must fit
        // within 512 by 384. For example, 300x200 builds a fetcher, while 600x200 or an unknown
        // width returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            ObjectKey objectKey = new ObjectKey(uri);
            Context context = this.appContext;
            ImageThumbQuery defaultMediaStoreThumbFetcherFactory = new ImageThumbQuery(context.getContentResolver());
            ArrayPool arrayPool = Glide.get(context).getArrayPool();
            ArrayList list = (ArrayList) Glide.get(context).getRegistry().getImageHeaderParsers();
            ContentResolver contentResolver = context.getContentResolver();
            ThumbStreamOpener uriFetcherFactory = new ThumbStreamOpener(list, defaultMediaStoreThumbFetcherFactory, arrayPool, contentResolver);
            ThumbFetcher uriFetcher = new ThumbFetcher(uri, uriFetcherFactory);
            return new FetchPath(objectKey, uriFetcher);
        }
        return null;
    }
}
