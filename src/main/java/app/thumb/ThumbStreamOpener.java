/*
 * Opens the thumbnail file that the query finds for a Uri. The header parsers and the buffer pool
 * are kept for reading the orientation of the opened image.
 */
package app.thumb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

public final class ThumbStreamOpener {
    public final List parsers;
    public final ThumbnailQuery query;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;

    public ThumbStreamOpener(List parsers, ThumbnailQuery query, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.parsers = parsers;
        this.query = query;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
    }

    /**
     * Null when the MediaStore has no thumbnail file for the Uri, or the file is missing or empty.
     */
    public InputStream open(Uri uri) throws FileNotFoundException {
        String path = null;
        Cursor cursor = null;
        try {
            cursor = this.query.query(uri);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (SecurityException e) {
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        return this.contentResolver.openInputStream(Uri.fromFile(file));
    }
}
