// Stand-in for uCrop's crop image view (com.yalantis.ucrop, not served by the registries here):
// the image shown through a matrix under a crop rectangle, with what the app's folded copies of
// uCrop's rotate and reset buttons read (recognition.graphics MultiActionClickListener and
// NavigationClickListener): the matrix (n) and its values (k), the crop rectangle (G), the
// rotation listener (r), the current angle, and the step that applies the matrix again.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import crop.CropRotationListener;

public class GestureCropImageView extends ImageView {
    public final Matrix n = new Matrix();
    public final float[] k = new float[9];
    public final RectF G = new RectF();
    public CropRotationListener r;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** The rotation of the matrix, in degrees. */
    public float getCurrentAngle() {
        n.getValues(k);
        return (float) -(Math.atan2(k[Matrix.MSKEW_X], k[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    /** The width / height ratio of the crop rectangle: its height follows its width (0 keeps it). */
    public void setTargetAspectRatio(float ratio) {
        if (ratio > 0 && !G.isEmpty()) {
            G.bottom = G.top + G.width() / ratio;
        }
    }

    /** Shows the image through the current matrix (the stand-in keeps no bounds to wrap). */
    public void setImageToWrapCropBounds(boolean animate) {
        setImageMatrix(n);
    }
}
