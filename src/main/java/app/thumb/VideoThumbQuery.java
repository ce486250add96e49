/*
 * Finds the mini-kind thumbnail that the MediaStore keeps for a video Uri.
 */
package app.thumb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Used as the ThumbnailQuery of a ThumbStreamOpener for videos. Its one projected column is the
 * thumbnail path that the opener reads with getString(0).
 */
public final class VideoThumbQuery implements ThumbnailQuery {
    public final ContentResolver contentResolver;

    public VideoThumbQuery(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public Cursor query(Uri uri) {
        // The Uri's last path segment is matched as the video id. Only mini-kind thumbnails are
        // selected, so a video without one gives an empty cursor.
        String id = uri.getLastPathSegment();
        return this.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.VIDEO_ID + " = ? AND " + MediaStore.Video.Thumbnails.KIND + " = ?",
                new String[]{id, String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND)}, null);
    }
}
