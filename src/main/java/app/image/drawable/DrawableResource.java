package app.image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import r5.h_2;

import x4.e0_2;
import x4.h0_2;

public abstract class DrawableResource implements h0_2, e0_2 {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        h_2.c(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public void a() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof i5.c_2) {
            ((i5.c_2) drawable).d.a.l.prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
