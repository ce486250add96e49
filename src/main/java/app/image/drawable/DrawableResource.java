/*
 * Wraps a Drawable, which must not be null, as a Glide Resource. initialize() prepares the backing
 * bitmap, or a GIF's first frame, for drawing. get() gives each caller a new Drawable built from
 * the shared constant state when there is one.
 */
package app.image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;


public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        // Only bitmap and GIF drawables get prepared; any other drawable type skips initialization
        // entirely.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable without constant state can't be cloned this way, so every caller gets the
        // same instance.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
