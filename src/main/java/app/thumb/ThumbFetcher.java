/*
 * Fetches the MediaStore thumbnail of a Uri as a stream, through the opener.
 */
package app.thumb;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance serves one load. loadData keeps the opened stream in inputStream so that cleanup
 * can close it after the caller has used the data.
 */
public final class ThumbFetcher implements DataFetcher<InputStream> {
    public final Uri mediaStoreImageUri;
    public final ThumbStreamOpener opener;
    public InputStream inputStream;

    public ThumbFetcher(Uri mediaStoreImageUri, ThumbStreamOpener opener) {
        this.mediaStoreImageUri = mediaStoreImageUri;
        this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            // Only FileNotFoundException from the opener fails the load here. A SecurityException
            // during the media store query has already been turned into a null stream by the
            // opener.
            this.inputStream = this.opener.open(this.mediaStoreImageUri);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        // The opener returns null when there is no thumbnail row, or when the file is missing or
        // empty. That case is reported as FileNotFoundException so the caller still sees a
        // failure.
        if (this.inputStream == null) {
            callback.onLoadFailed(new FileNotFoundException("No thumbnail for: " + this.mediaStoreImageUri));
            return;
        }
        callback.onDataReady(this.inputStream);
    }

    @Override
    public void cleanup() {
        // An error while closing is ignored, because by now the stream has already been delivered
        // or the load has already been reported as failed.
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Left empty: the stream is opened in a single call inside loadData, so there is no running
     * step to interrupt.
     */
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
