/*
 * AndroidX transition: the view's transition alpha, set and read through the platform methods.
 */
package booking;

import android.view.View;

public final class TransitionAlphaHelper {
    private TransitionAlphaHelper() {
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
