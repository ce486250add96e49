/*
 * A drawable whose frames ViewAnimationListener (mode 0) drives: updateState records the frame's
 * progress in the shared state, applyProgress draws the frame from it.
 */
package animation;

import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public static void updateState(float progress, ProgressState state) {
        state.progress = progress;
    }

    public abstract void applyProgress(float progress, ProgressState state, boolean lastFrame);
}
