/*
 * A ViewGroup that draws its children and then erases a centered rounded square from what was
 * drawn, leaving those pixels transparent.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

class ViewPortScanner extends ViewGroup {

    public ViewPortScanner (final Context context, final AttributeSet set) {
        super (context, set, 0);
    }

    @Override
    public final void onMeasure (final int width, final int height) {
        setMeasuredDimension (width, height);
    }

    @Override
    public final boolean shouldDelayChildPressedState () {
        return false;
    }

    @Override
    public final void onLayout (final boolean changed, final int left, final int top, final int right, final int bottom) {

    }

    /**
     * The erase uses a paint with the CLEAR transfer mode, so it must run after super.dispatchDraw
     * or the children would be painted over the hole. The square's side is a fixed fraction of the
     * width and the square is centered on both axes. For a 1000x1600 view the side is about 906.6,
     * which puts left at about 46.7 and top at about 346.7. The corner radius of 8 is in canvas
     * pixels.
     */
    @Override
    public final void dispatchDraw (final Canvas canvas) {
        super.dispatchDraw (canvas);
        final Paint paint = new Paint();
        paint.setAntiAlias (true);
        paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.CLEAR));
        // Clears a centered square, sized from the view's width, with rounded corners
        final float width = 0.90660006f * (float) getWidth();
        final int cornerRadius = 8;
        canvas.drawRoundRect (new RectF (((float) getWidth () - width) / 2, ((float) getHeight () - width) / 2,
                ((float) getWidth () + width) / 2, ((float) getHeight () + width) / 2), cornerRadius, cornerRadius, paint);
    }
}
