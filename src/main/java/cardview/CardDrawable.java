/*
 * Background of a card: a rounded rectangle in the paint's colour, inset by the shadow padding
 * when the card uses compat padding.
 */
package cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CardDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();
    public float radius;
    public float maxShadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    /**
     * Recomputes the drawn rectangle from bounds, or from the current bounds when null.
     */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        this.boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (this.useCompatPadding) {
            float h = CardShadow.horizontalPadding(this.maxShadowSize, this.radius, this.preventCornerOverlap);
            float v = CardShadow.verticalPadding(this.maxShadowSize, this.radius, this.preventCornerOverlap);
            this.boundsF.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(this.boundsF, this.radius, this.radius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
