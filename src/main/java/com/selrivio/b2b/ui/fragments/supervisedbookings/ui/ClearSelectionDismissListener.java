/*
 * Dismiss handler that undoes every pending choice in a resource-selection dialog. It hides the
 * keyboard, dismisses the held dialog, clears the selected and manual-selected flags on each free
 * resource, has the parent refresh its selection, and then turns off the random-selection switch.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.content.DialogInterface;

import app.booking.ResourceInfo;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

public final class ClearSelectionDismissListener implements DialogInterface.OnDismissListener {
    public final SupervisedBookingFragmentParent parent;
    public final DialogHolder dialog;

    public ClearSelectionDismissListener(SupervisedBookingFragmentParent f, DialogHolder dh) {
        parent = f;
        dialog = dh;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        parent.hideSoftInput();
        dialog.dismiss();

        for (final ResourceInfo resource : parent.resources) {
            if (resource.isSelected()) {
                resource.setSelected(false);
                resource.setManualSelected(false);
            }
        }

        // Runs after the loop so the refresh sees every flag already cleared.
        parent.resetSelectionUi();

        if (parent.switchSelectRandomResources.isChecked())
            parent.switchSelectRandomResources.setChecked(false);
    }
}
