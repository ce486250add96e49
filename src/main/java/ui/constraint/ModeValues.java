/*
 * Constraint set values: VALUES maps the visibility attribute's index to the View visibility
 * (visible, invisible, gone); an instance holds one parsed constraint set, its entries by view id.
 */
package ui.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import constraints.ConstraintEntry;

import java.util.HashMap;

public final class ModeValues {
    public static final int[] VALUES = {View.VISIBLE, View.INVISIBLE, View.GONE};

    /** The entries of one constraint set, by view id (ActionDispatcher.parseConstraintSet). */
    public final HashMap<Integer, ConstraintEntry> constraintsById = new HashMap<>();

    /** A new entry for a Constraint, ConstraintOverride, Guideline or Barrier tag: its android:id and layout attributes. */
    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        entry.override = override;
        entry.layout.load(context, attrs);
        return entry;
    }
}
