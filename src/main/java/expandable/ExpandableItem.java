/*
 * An item of an expandable list as ViewAnimationListener animates it: content is the view whose
 * height grows or shrinks.
 */
package expandable;

import android.view.View;

public class ExpandableItem {
    public final View content;

    public ExpandableItem(View content) {
        this.content = content;
    }
}
