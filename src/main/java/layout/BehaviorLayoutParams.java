/*
 * Coordinator layout params of a child: behavior is the child's attached behavior, or null.
 */
package layout;

import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
