/*
 * A platform accessibility delegate that stands for a DelegateWrapper: wrapper is the compat
 * delegate it stands for, which ViewTagProperty reuses instead of wrapping the adapter again.
 */
package accessibility;

import android.view.View;

public class DelegateAdapter extends View.AccessibilityDelegate {
    public final DelegateWrapper wrapper;

    public DelegateAdapter(DelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
