/*
 * Static helpers that build adaptive launcher icons, either as an AdaptiveIconDrawable from
 * background and foreground layers or as an Icon from one bitmap.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class AdaptiveIcons {
    public static Drawable createAdaptiveIcon(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    public static Icon createAdaptiveIconFromBitmap(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
