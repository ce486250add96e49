/*
 * Shows the warning dialog offered when a free-workstation search finds too few resources. The
 * title, message and button labels come from string resources. The positive button is a
 * ClickHandler in mode 3 and the negative one a ButtonActionListener in mode 5, each given this
 * runnable. The runnable carries the original request's date, times, resource and contact lists,
 * random flag and capacity. The dialog can be cancelled.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.ClickHandler;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.List;

public final class NoWorkstationDialogRunnable implements Runnable {
    public final SupervisedBookingFragmentParent parent;

    public final String date;
    public final String startTime;
    public final String endTime;
    public final List resourceList;
    public final List contactList;
    public final boolean randomSelection;
    /**
     * A primitive, so the boxed capacity from FreeWorkstationsCallback is unboxed when this object
     * is built.
     */
    public final double capacity;

    public NoWorkstationDialogRunnable(SupervisedBookingFragmentParent p,
                                String d,
                                String st,
                                String et,
                                List l,
                                List cl,
                                boolean r,
                                double c) {
        parent = p;
        date = d;
        startTime = st;
        endTime = et;
        resourceList = l;
        contactList = cl;
        randomSelection = r;
        capacity = c;
    }

    @Override
    public final void run() {
        ErrorDialogConfig errorDialog = new ErrorDialogConfig();
        errorDialog.title = parent.getResources().getString(R.string.booking_workstation_no_found_cession_ask_title);
        errorDialog.message = parent.getResources().getString(R.string.booking_workstation_no_found_cession_ask_description);
        errorDialog.positiveLabel = parent.getResources().getString(R.string.search);
        errorDialog.positiveAction = new ClickHandler(3, NoWorkstationDialogRunnable.this);
        errorDialog.cancelable = true;
        errorDialog.negativeLabel = parent.getResources().getString(R.string.exit);
        errorDialog.negativeAction = new ButtonActionListener(5, NoWorkstationDialogRunnable.this);

        parent.showWarningDialog(errorDialog);
    }
}
