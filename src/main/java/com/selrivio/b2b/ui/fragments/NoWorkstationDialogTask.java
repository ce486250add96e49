/*
 * Shows a dialog on an InfoSupervisedBookingFragment asking whether to search further when no
 * workstation was found. The search parameters (date, time, floor, resources, amount) are kept in
 * this object's own fields. The positive action is a DialogActionListener built with kind 4 and
 * this task, so that listener reaches the parameters through this object. The negative button is
 * given a label and no action here.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.ArrayList;

public final class NoWorkstationDialogTask implements Runnable {

    public final InfoSupervisedBookingFragment fragment;
    public final String dateKey;
    public final String timeKey;
    public final String floorCode;
    public final ArrayList resources;
    public final double amount;

    public NoWorkstationDialogTask(InfoSupervisedBookingFragment fragment, String dateKey, String timeKey, String floorCode, ArrayList resources, double amount) {
        this.fragment = fragment;
        this.dateKey = dateKey;
        this.timeKey = timeKey;
        this.floorCode = floorCode;
        this.resources = resources;
        this.amount = amount;
    }

    @Override
    public final void run() {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = fragment;

        errorDialogConfig.title = infoSupervisedBookingFragment.getResources().getString(R.string.booking_workstation_no_found_cession_ask_title);
        errorDialogConfig.message = infoSupervisedBookingFragment.getResources().getString(R.string.booking_workstation_no_found_cession_ask_description);
        errorDialogConfig.positiveLabel = infoSupervisedBookingFragment.getResources().getString(R.string.search);
        errorDialogConfig.positiveAction = new DialogActionListener(4, this);
        errorDialogConfig.cancelable = true;
        errorDialogConfig.negativeLabel = infoSupervisedBookingFragment.getResources().getString(R.string.exit);

        infoSupervisedBookingFragment.showDialog(errorDialogConfig);
    }
}
