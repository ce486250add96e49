/*
 * Coordinator layout params of a child: behavior is the child's attached behavior, or null.
 */
package layout;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
