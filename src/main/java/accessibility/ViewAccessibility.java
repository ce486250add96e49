/*
 * Accessibility helpers for ViewTagProperty: read a view's platform delegate (API 29 and up; null
 * before), set a compat delegate through ViewCompat, and report a content change of the given type
 * to accessibility services when they are on.
 */
package accessibility;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return Build.VERSION.SDK_INT >= 29 ? view.getAccessibilityDelegate() : null;
    }

    public static void setAccessibilityDelegate(View view, DelegateWrapper delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void notifyContentChanged(int changeType, View view) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
