/*
 * Model loader for content URIs on API level 29 and above. buildLoadData keys the load by the URI
 * alone. It packs the URI, the requested size, the options, the data class and both delegate
 * loaders into an AppEnvironment, which becomes the data fetcher in the returned FetchPath.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.dispatch.ApiClientFactory;
import app.calendar.ConfirmClickListener;
import app.calendar.FetchPath;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

public final class MediaUriLoader implements ConfirmClickListener {
    public final Class dataClass;
    public final ConfirmClickListener fileLoader;
    public final Context appContext;
    public final ConfirmClickListener uriLoader;

    public MediaUriLoader(Context context, ConfirmClickListener fileLoader, ConfirmClickListener uriLoader, Class cls) {
        // Only the application context is stored, so no activity is held by the loader.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = cls;
    }

    @Override
    public boolean handles(Object o) {
        Uri uri = (Uri) o;
        // Below API 29 (Android 10) every URI is refused, even content URIs.
        return Build.VERSION.SDK_INT >= 29 && ApiClientFactory.isContentUri(uri);
    }

    @Override
    public FetchPath buildLoadData(Object o, int width, int height, Options options) {
        Uri mediaStoreUri = (Uri) o;
        // The key depends only on the URI, so width, height and options never change it.
        ObjectKey objectKey = new ObjectKey(mediaStoreUri);
        Object marker = AppEnvironment.MARKER;
        ConfirmClickListener uriLoader = this.uriLoader;
        Context context = this.appContext;
        AppEnvironment mediaStoreFetcher = new AppEnvironment(context, this.fileLoader, uriLoader, mediaStoreUri, width, height, options, this.dataClass);
        return new FetchPath(objectKey, mediaStoreFetcher);
    }
}
