/*
 * Builds an adaptive-bitmap Icon whose image is loaded from a content URI.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveIconUris {
    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
