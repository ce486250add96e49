/*
 * UI-thread steps of the supervised booking screens, chosen by kind. Kind 1 enables the action
 * button of a MapLoadCallback again after a failed resource request. Kind 2 rebuilds the pager of a
 * SupervisedBookingFragmentParent. Kind 3 shows the no-map text of the map page whose plan image
 * did not load (target is its SupervisedBookingMapHolder).
 */
package actions;

import android.widget.Button;

import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.MapLoadCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingMapHolder;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                android.support.v4.media.session.d_2.g(((Button) ((MapLoadCallback) target).actionButton), true, 0);
                break;
            case 2:
                new com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable(2, target).run();
                break;
            default:
                SupervisedBookingMapHolder holder = (SupervisedBookingMapHolder) target;
                holder.mapFragment.showLoadingView(false, false);
                holder.mapFragment.showNoMapFound();
                break;
        }
    }
}
