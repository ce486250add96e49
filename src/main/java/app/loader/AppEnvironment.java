/*
 * Fetcher of a media store Uri on API level 29 and above. It asks the Uri loader for the load of
 * the Uri, or, where the app still has legacy storage access, the file loader for the file the
 * media store keeps it in, and hands the request on to that fetcher.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.calendar.ConfirmClickListener;
import app.calendar.FetchPath;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;

/**
 * Glide fetcher that picks one of two loaders when the load starts and hands the rest of the work
 * to the fetcher it builds. Until loadData sets delegate it is null, so cleanup and cancel called
 * before then do not reach any inner fetcher.
 */
public final class AppEnvironment implements DataFetcher {
    public static final Object MARKER = new Object();

    public final Context context;
    public final ConfirmClickListener fileLoader;
    public final ConfirmClickListener uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Both fields are volatile because cancel can run on another thread than loadData. The flag
     * lets loadData stop a load that was cancelled while its delegate was still being built.
     */
    public volatile boolean cancelled;
    public volatile DataFetcher delegate;

    public AppEnvironment(Context context, ConfirmClickListener fileLoader, ConfirmClickListener uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        // The application context is kept instead of the one passed in, so the fetcher holds no
        // activity. It is used only to reach the content resolver in queryFile.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback callback) {
        try {
            // Any exception while building the load, including the FileNotFoundException from
            // queryFile, reaches the catch below and is reported through onLoadFailed.
            FetchPath load = buildLoad();
            // A loader that returns no load for this Uri is reported as a failure, so the callback
            // is always answered.
            if (load == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            this.delegate = load.fetcher;
            // This is checked after delegate is set. A cancel that came earlier found delegate
            // null, so calling cancel again now reaches the inner fetcher, and the load is never
            // started.
            if (this.cancelled) {
                cancel();
                return;
            }
            this.delegate.loadData(priority, callback);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    private FetchPath buildLoad() throws Exception {
        // With legacy storage access the media store's DATA path can be read directly, so the file
        // loader reads the file. Otherwise the Uri loader reads through the content Uri itself.
        if (Environment.isExternalStorageLegacy()) {
            return this.fileLoader.buildLoadData(queryFile(this.uri), this.width, this.height, this.options);
        }
        return this.uriLoader.buildLoadData(this.uri, this.width, this.height, this.options);
    }

    private File queryFile(Uri uri) throws Exception {
        // Try-with-resources closes the cursor on every path, including the throw below. The
        // projection is the single DATA column that is read afterwards.
        try (Cursor cursor = this.context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                // A null cursor or an empty result (no media store row for this Uri) fails the
                // load with FileNotFoundException.
                throw new java.io.FileNotFoundException("Failed to media store entry for: " + uri);
            }
            return new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        }
    }

    @Override
    public void cleanup() {
        // The delegate is read once into a local, so the null check and the call work on the same
        // object even if another thread changes the field.
        DataFetcher fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        DataFetcher fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @NonNull
    @Override
    public Class getDataClass() {
        return this.dataClass;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
