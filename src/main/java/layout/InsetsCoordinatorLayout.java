/*
 * A coordinator layout that keeps the window insets last applied to it (C) and whether it draws
 * the status bar background under a top inset (D), for its insets listener
 * (app.calendar.MultiCallback onApplyWindowInsets).
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public androidx.core.view.WindowInsetsCompat C;
    public boolean D;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }

    public InsetsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
