/*
 * Glide decoder that passes a Drawable through unchanged, wrapping it in a SimpleDrawableResource;
 * the requested width, height and options are ignored.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;


public final class DrawableResourceDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) {
        Drawable drawable = (Drawable) obj;
        // A null input yields a null resource instead of reaching the wrapper's null check and
        // throwing.
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        return null;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Claims every input; the cast still throws ClassCastException for a non-Drawable object.
        Drawable drawable = (Drawable) obj;
        return true;
    }
}
