/*
 * Constraint set values: VALUES maps the visibility attribute's index to the View visibility
 * (visible, invisible, gone).
 */
package ui.constraint;

import android.view.View;

public final class ModeValues {
    public static final int[] VALUES = {View.VISIBLE, View.INVISIBLE, View.GONE};
}
