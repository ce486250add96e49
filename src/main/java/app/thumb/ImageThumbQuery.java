/*
 * Finds the mini-kind thumbnail that the MediaStore keeps for an image Uri.
 */
package app.thumb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Used as the ThumbnailQuery of a ThumbStreamOpener for images. Its one projected column is the
 * file path that the opener reads with getString(0).
 */
public final class ImageThumbQuery implements ThumbnailQuery {
    public final ContentResolver contentResolver;

    public ImageThumbQuery(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public Cursor query(Uri uri) {
        // The last path segment of a media store image Uri is its row id, which is matched against
        // IMAGE_ID. Only mini-kind rows match, so an image without one gives an empty cursor.
        String id = uri.getLastPathSegment();
        return this.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Thumbnails.DATA},
                MediaStore.Images.Thumbnails.IMAGE_ID + " = ? AND " + MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{id, String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
    }
}
