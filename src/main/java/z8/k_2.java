/*
 * The snackbar's own view: a frame that holds the message layout (SnackbarContentLayout) as its
 * first child and is added to the parent while the snackbar shows. GlobalApplication.showSnackbar
 * styles it after the snackbar is built.
 */
package z8;

import android.content.Context;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    /**
     * 0 slides the bar in, 1 fades it; showSnackbar sets 0.
     */
    public int animationMode;

    public k_2(Context context) {
        super(context);
    }

    public void setAnimationMode(int mode) {
        this.animationMode = mode;
    }
}
