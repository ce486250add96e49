/*
 * Merged UI step posted to the main thread; kind picks the role and target is cast to it. Kind 1:
 * the parking form (ParkingBookingController.runUiRefresh) could not book, and the _4030_ dialog
 * (stay or leave) is shown over its home fragment, as ParkingBookingRunnable does for the parking
 * fragment. Kind 6: the free seats of the dining shift chosen in a ShiftsAdapter have arrived, and
 * that shift's row (payload, an ExpandableViewHolder) is bound again to show them.
 */
package tasks;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.ExpandableViewHolder;
import com.selrivio.b2b.ui.adapters.ShiftsAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The boolean argument is not read. */
    public UiTask(Object target, Object payload, int kind, boolean z) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((ShiftsAdapter) target).notifyItemChanged(((ExpandableViewHolder) payload).getAdapterPosition());
                return;
            case 1:
            default: {
                HomeFragment fragment = ((ParkingBookingController) target).homeFragment;
                if (fragment.getFragmentManager() != null) {
                    ErrorDialogConfig config = new ErrorDialogConfig();
                    config.title = fragment.getResources().getString(R.string._4030_TITULO);
                    config.message = fragment.getResources().getString(R.string._4030_DESCRIPCION);
                    config.positiveLabel = fragment.getResources().getString(R.string.button_text_remain);
                    config.cancelable = true;
                    config.negativeLabel = fragment.getResources().getString(R.string.exit);
                    CustomErrorDialogFragment.newInstance(config).show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
                }
            }
        }
    }
}
