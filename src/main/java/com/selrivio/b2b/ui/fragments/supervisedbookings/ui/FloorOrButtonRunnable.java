/*
 * A Runnable whose job is chosen by mode, with target cast to match. Mode 0 expects the parent
 * fragment; any other mode expects a MapLoadCallback.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.widget.Button;

public final class FloorOrButtonRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public FloorOrButtonRunnable(int md, Object obj) {
        mode = md;
        target = obj;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SupervisedBookingFragmentParent parent = (SupervisedBookingFragmentParent) target;
                // Copies lastFloor into selectedFloor before setting the label, so lastFloor
                // must be non-null or getName fails.
                parent.selectedFloor = parent.lastFloor;
                parent.txtFloorView.setText(parent.selectedFloor.getName());
                break;
            default:
                MapLoadCallback callback = (MapLoadCallback) target;
                android.support.v4.media.session.d_2.g(((Button) callback.actionButton), true, 0);
                break;
        }
    }
}
