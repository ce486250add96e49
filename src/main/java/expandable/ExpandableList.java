/*
 * An expandable list as ViewAnimationListener lays it out again: container holds its items' views.
 */
package expandable;

import android.view.ViewGroup;

public class ExpandableList {
    public final ViewGroup container;

    public ExpandableList(ViewGroup container) {
        this.container = container;
    }
}
