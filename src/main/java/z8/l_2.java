/*
 * A bar shown at the bottom of a parent view, queued through SnackbarManager. The manager posts
 * message 0 (show) or 1 (hide, with the dismiss event in arg1) to w with the bar as obj. Showing
 * adds the bar's view to the parent and starts its timeout; hiding removes it and lets the
 * manager show the next pending bar.
 */
package z8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.ui.auxiliary.SnackbarManager;

public class l_2 {
    public static final Handler w = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    ((l_2) message.obj).showView();
                    return true;
                case 1:
                    ((l_2) message.obj).hideView(message.arg1);
                    return true;
                default:
                    return false;
            }
        }
    });

    public final ViewGroup parent;
    public final k_2 i;
    public final i_2 s;
    public final AccessibilityManager z;

    public l_2(Context context, ViewGroup parent) {
        this.parent = parent;
        this.i = new k_2(context);
        this.s = new i_2(this);
        this.z = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public final void showView() {
        if (this.i.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (this.parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                coordinatorParams.gravity = Gravity.BOTTOM;
                params = coordinatorParams;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            }
            this.parent.addView(this.i, params);
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.items) {
            if (manager.isCurrent(this.s)) {
                manager.scheduleTimeout((p_2) manager.current);
            }
        }
    }

    public final void hideView(int event) {
        ViewGroup viewParent = (ViewGroup) this.i.getParent();
        if (viewParent != null) {
            viewParent.removeView(this.i);
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.items) {
            if (manager.isCurrent(this.s)) {
                manager.current = null;
                if (manager.pending != null) {
                    manager.showNext();
                }
            }
        }
    }
}
