/*
 * Glide model loader for local URIs (file, android.resource and content schemes): the fetcher
 * comes from the factory it was built with, keyed by the URI.
 */
package app.calendar;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ConfirmClickListener {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));

    public final UriDataFetcherFactory factory;

    public UriModelLoader(UriDataFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public FetchPath buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new FetchPath(new ObjectKey(uri), this.factory.createDataFetcher(uri));
    }
}
