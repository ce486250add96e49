/*
 * Concrete drawable resource that reports the drawable's runtime class, estimates memory at four
 * bytes per intrinsic pixel, and does nothing on recycle.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

public final class SimpleDrawableResource extends DrawableResource {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class getResourceClass() {
        return this.drawable.getClass();
    }

    @Override
    public final int getSize() {
        Drawable drawable = this.drawable;
        // Intrinsic sizes are -1 when unknown, so the product can be zero or negative: 100x50
        // gives 20000, while width -1 and height 50 give -200, which max raises to 1.
        return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
    }

    @Override
    public final void recycle() {
    }
}
