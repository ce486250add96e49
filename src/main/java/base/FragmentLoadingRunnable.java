/*
 * Mirrors BaseFragmentLoadingRunnable for BaseFragment: when run it calls setLoadingView with the
 * stored flags, logging and swallowing any exception.
 */
package base;

import android.util.Log;

public final class FragmentLoadingRunnable implements Runnable {
    public final BaseFragment fragment;
    public final boolean visible;
    public final boolean flag;

    public FragmentLoadingRunnable(BaseFragment fragment, boolean visible, boolean flag) {
        this.fragment = fragment;
        this.visible = visible;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            fragment.setLoadingView(this.visible, this.flag);
        } catch (Exception e) {
            Log.e("BaseFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
