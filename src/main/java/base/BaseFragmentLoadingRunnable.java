/*
 * Calls BookingBaseFragment.setLoadingView with the stored flags on whichever thread runs it;
 * showLoadingView posts it to the UI thread. Any exception is logged under the BaseFragment tag
 * and dropped.
 */
package base;

import android.util.Log;

public final class BaseFragmentLoadingRunnable implements Runnable {
    public final BookingBaseFragment fragment;
    public final boolean visible;
    public final boolean flag;

    public BaseFragmentLoadingRunnable(BookingBaseFragment fragment, boolean visible, boolean flag) {
        this.fragment = fragment;
        this.visible = visible;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            fragment.setLoadingView(this.visible, this.flag);
        } catch (Exception e) {
            Log.e("BaseFragment", e.getLocalizedMessage());
        }
    }
}
