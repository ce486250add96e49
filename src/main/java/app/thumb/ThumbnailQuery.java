/*
 * Looks up the MediaStore thumbnail of a content Uri; the cursor's first column is the file path.
 */
package app.thumb;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
