package app.image.drawable;

import android.graphics.drawable.Drawable;

import v4.i_2;
import v4.k_2;

import x4.h0_2;

public final class DrawableResourceDecoder implements k_2 {
    @Override // v4.k_2
    public final h0_2 b(Object obj, int i, int i2, i_2 options) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        return null;
    }

    @Override // v4.k_2
    public final boolean a(Object obj, i_2 options) {
        Drawable drawable = (Drawable) obj;
        return true;
    }
}
