/*
 * The state a ProgressDrawable draws from: the animated progress of the current frame.
 */
package animation;

public class ProgressState {
    public float progress;
}
