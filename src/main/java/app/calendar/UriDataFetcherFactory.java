/*
 * A single-method contract that turns a Uri into a Glide DataFetcher.
 */
package app.calendar;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriDataFetcherFactory {
    DataFetcher createDataFetcher(Uri uri);
}
