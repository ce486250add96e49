/*
 * Holds a value attached to a view. When the running SDK level reaches the threshold stored in
 * offset, the value is written through the subclass's setValue. Otherwise it is kept as a view tag
 * under tagKey. On the tag path the view is first given a DelegateWrapper accessibility delegate,
 * and after storing the tag a content change is reported with length passed along. The same offset
 * and length fields also frame a window into a ByteBuffer held in valueType, which readShort uses.
 * Subclasses supply equality, get and set.
 */
package flags;

import accessibility.DelegateAdapter;
import accessibility.DelegateWrapper;
import accessibility.ViewAccessibility;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagProperty {
    public int tagKey;
    public Object valueType;
    public int offset;
    public int length;

    public ViewTagProperty() {
        // Creates the shared provider on first use.
        if (FlagValueProvider.sharedInstance == null) {
            FlagValueProvider.sharedInstance = new FlagValueProvider(0);
        }
    }

    /**
     * Reads a short at offset plus the given relative position in the buffer held in valueType.
     * Positions at or past length return 0 without touching the buffer. For example, with offset 8
     * and length 4, position 2 reads bytes 10 and 11.
     */
    public int readShort(int offset) {
        if (offset < length) {
            return ((ByteBuffer) valueType).getShort(this.offset + offset);
        }
        return 0;
    }

    public void setAccessibilityValue(View view, Object value) {
        if (Build.VERSION.SDK_INT >= offset) {
            setValue(view, value);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= offset) {
            current = getValue(view);
        } else {
            current = view.getTag(tagKey);
            // A tag of any other type counts as having no current value.
            if (!((Class) valueType).isInstance(current)) {
                current = null;
            }
        }
        if (!areValuesEqual(current, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibility.getAccessibilityDelegate(view);
            DelegateWrapper accessibilityDelegate;
            // Reuses the wrapper held inside an existing DelegateAdapter instead of wrapping the
            // adapter a second time. Any other delegate gets wrapped, and a view with no delegate
            // gets a fresh DelegateWrapper.
            if (delegate == null) {
                accessibilityDelegate = null;
            } else if (delegate instanceof DelegateAdapter) {
                accessibilityDelegate = ((DelegateAdapter) delegate).wrapper;
            } else {
                accessibilityDelegate = new DelegateWrapper(delegate);
            }
            ViewAccessibility.setAccessibilityDelegate(view,
                    accessibilityDelegate == null ? new DelegateWrapper() : accessibilityDelegate);
            view.setTag(tagKey, value);
            ViewAccessibility.notifyContentChanged(length, view);
        }
    }

    public ViewTagProperty(int tagKey, Class valueType, int length, int offset) {
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.length = length;
        this.offset = offset;
    }

    public abstract boolean areValuesEqual(Object a, Object b);

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);
}
