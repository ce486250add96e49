/*
 * Deletes a single user status when the dialog's confirm button is tapped. The dialog always
 * closes first; then, only if the holder's fragment is a UserStatusFragment, deleteStatus runs
 * with the id from itemHolder.error.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.ui.fragments.UserStatusFragment;

public final class UserStatusConfirmListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final LegendItem itemHolder;
    public final WorkingStatusCalendar fragmentHolder;

    public UserStatusConfirmListener(WorkingStatusCalendar fragmentHolder, AlertDialog dialog, LegendItem itemHolder) {
        this.fragmentHolder = fragmentHolder;
        this.dialog = dialog;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // The fragment is read at click time, not when the listener is built.
        Fragment fragment = fragmentHolder.fragment;
        if (fragment instanceof UserStatusFragment) {
            ((UserStatusFragment) fragment).deleteStatus(itemHolder.error.getId());
        }
    }
}
