/*
 * The accessibility delegate that ViewTagProperty gives a view: a compat delegate, fresh or wrapping
 * the view's original platform delegate.
 */
package accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

public class DelegateWrapper extends AccessibilityDelegateCompat {
    public DelegateWrapper() {
        super();
    }

    public DelegateWrapper(View.AccessibilityDelegate original) {
        super(original);
    }
}
