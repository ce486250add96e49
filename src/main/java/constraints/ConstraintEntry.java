/*
 * One constraint of a constraint set as ActionDispatcher.parseConstraintSet builds it: the view id,
 * the custom attributes, and the layout, transform, property-set and motion sections, each of which
 * keeps the attributes of its tag by name.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

public class ConstraintEntry {
    public int id = -1;
    public boolean override;
    public final HashMap<String, ConstraintAttribute> customAttributes = new HashMap<>();
    public final Section layout = new Section();
    public final Section transform = new Section();
    public final Section propertySet = new Section();
    public final Section motion = new Section();

    public static class Section {
        public boolean guideline;
        public int helperType;
        public final HashMap<String, String> values = new HashMap<>();

        public void load(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
