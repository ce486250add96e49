/*
 * A TextView that shrinks its compound drawables once, in the constructor, to fit optional maximum
 * width and height attributes while keeping each drawable's aspect ratio. Only drawables present
 * when the constructor runs are resized; drawables set later keep whatever bounds they are given.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrivio.b2b.R;

/**
 * Auxiliary view to resize the compound drawables of a {@link TextView}.
 */
@SuppressLint ("AppCompatCustomView")
public class TextViewDrawableSize extends TextView {
    public final int maxWidth;
    public final int maxHeight;

    public TextViewDrawableSize (final Context context, final AttributeSet set) {
        super (context, set);
        TypedArray array = context.obtainStyledAttributes (set, R.styleable.TextViewDrawableSize, 0, 0);
        try {
            // Both limits default to -1 when the attribute is missing, and any value of 0 or below
            // means no limit on that side.
            maxWidth =  array.getDimensionPixelSize (1, -1);
            maxHeight = array.getDimensionPixelSize (0, -1);
        } finally {
            array.recycle ();
        }

        // Drawables are only ever scaled down. Width is clamped first, then height, and each time
        // the other side is derived from the original ratio. For example, bounds of 100x50 with
        // maxWidth 40 and maxHeight 10 give a ratio of 0.5, so width becomes 40 and height 20,
        // then height becomes 10 and width 20.
        if (this.maxWidth > 0 || maxHeight > 0) {
            Drawable [] drawables = getCompoundDrawables ();
            Drawable drawable;
            for (int i = 0, l = drawables.length; i < l; i++) {
                drawable = drawables [i];
                if (null == drawable) {
                    continue;
                }
                Rect bounds = drawable.getBounds ();
                float width = bounds.width (), height = bounds.height (), ratio = (height / width);
                if (maxWidth > 0 && width > maxWidth) {
                    width = maxWidth;
                    height = ratio * width;
                }
                if (maxHeight > 0 && height > maxHeight) {
                    height = maxHeight;
                    width = height / ratio;
                }
                bounds.right =  bounds.left + Math.round (width);
                bounds.bottom = bounds.top + Math.round (height);
                drawable.setBounds (bounds);
            }
            // Setting the array again, in left, top, right, bottom order, makes the view apply the
            // new bounds.
            setCompoundDrawables (drawables [0], drawables [1], drawables [2], drawables [3]);
        }
    }
}
