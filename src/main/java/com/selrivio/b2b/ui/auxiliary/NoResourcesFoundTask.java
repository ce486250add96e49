/*
 * When run, shows the no-available-resources dialog on the HomeFragment of a
 * ParkingBookingController. The search parameters are kept in final fields so the dialog's
 * positive button can act on them later. With automatic booking the button books through
 * ButtonActionListener mode 2; otherwise it searches ceded slots through MultiActionClickListener2
 * mode 0, and both are given this task.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.fragments.HomeFragment;

import java.util.List;

public final class NoResourcesFoundTask implements Runnable {
    public final boolean automaticBooking;
    public final List bookingDays;
    public final String endDate;
    public final Double maxCost;
    public final ParkingBookingController parent;
    public final String startDate;
    public final String zoneId;

    public NoResourcesFoundTask(ParkingBookingController service, boolean automaticBooking, Double maxCost, String startDate, String endDate, String zoneId, List bookingDays) {
        this.parent = service;
        this.automaticBooking = automaticBooking;
        this.maxCost = maxCost;
        this.startDate = startDate;
        this.endDate = endDate;
        this.zoneId = zoneId;
        this.bookingDays = bookingDays;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        HomeFragment homeFragment = this.parent.homeFragment;
        errorDialogConfig.title = homeFragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
        // The flag changes only the message, the positive label and the action; the title, exit
        // label, cancelable flag and id 3002 are shared.
        if (this.automaticBooking) {
            errorDialogConfig.message = homeFragment.getResources().getString(R.string.booking_parking_no_found_cession_automatic_booking_ask_description);
            errorDialogConfig.positiveLabel = homeFragment.getResources().getString(R.string.to_book);
            errorDialogConfig.positiveAction = new ButtonActionListener(2, this);
        } else {
            errorDialogConfig.message = homeFragment.getResources().getString(R.string.booking_parking_no_found_cession_ask_description);
            errorDialogConfig.positiveLabel = homeFragment.getResources().getString(R.string.search);
            errorDialogConfig.positiveAction = new MultiActionClickListener2(0, this);
        }
        errorDialogConfig.cancelable = true;
        errorDialogConfig.negativeLabel = homeFragment.getResources().getString(R.string.exit);
        errorDialogConfig.dialogId = 3002;
        // homeFragment must be attached when this runs, because its resources are read for every
        // label.
        homeFragment.showInfoDialog(errorDialogConfig);
    }
}
