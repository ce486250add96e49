// Stand-in for uCrop's aspect ratio label (com.yalantis.ucrop, not served by the registries here):
// a label that holds a ratio (n) of its width (q) and height (r) parts, as the app's folded copy of
// uCrop's ratio buttons (auxiliaryfragments ActionClickListener) reads and swaps them.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

public class AspectRatioTextView extends TextView {
    /** The ratio q / r; 0 for the image's own ratio. */
    public float n;
    public float q;
    public float r;

    public AspectRatioTextView(Context context) {
        super(context);
    }

    /** Shows the ratio as its label. */
    public void b() {
        setText(n == 0.0F ? "Original" : String.format("%d:%d", (int) q, (int) r));
    }
}
