/*
 * Reads motion settings from an XML attribute set into four public fields. Attributes are resolved
 * against R.styleable.PropertySet, and only the attributes present in the set are visited, so
 * any field not given in XML keeps the value it already had.
 */
package ui.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

public final class MotionAttributes {
    public int mode;
    public int type;
    public float progress;
    public float pivot;


    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PropertySet);
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // Each present attribute is matched by its index within the styleable array, and
            // indices not listed here are ignored.
            if (attr == 1) {
                progress = typedArray.getFloat(attr, progress);
            } else if (attr == 0) {
                type = typedArray.getInt(attr, type);
                // the raw attribute value is an index into the mode table
                type = ModeValues.VALUES[type];
            } else if (attr == 4) {
                mode = typedArray.getInt(attr, mode);
            } else if (attr == 3) {
                pivot = typedArray.getFloat(attr, pivot);
            }
        }
        // The TypedArray goes back to the framework pool here, so it must not be read after this
        // call.
        typedArray.recycle();
    }
}
