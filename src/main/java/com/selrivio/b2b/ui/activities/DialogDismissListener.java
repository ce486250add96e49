/*
 * Reports any dismissal of the new-version dialog built by ActivityTaskCallback kind 0 to
 * MainActivity, passing along the dismissed dialog and code 2002, the same code the exit button
 * sends; owner.target must be that MainActivity.
 */
package com.selrivio.b2b.ui.activities;

import android.content.DialogInterface;

/**
 * UI::View::Dialog::The dialog that was dismissed will be passed into the method
 *
 * Listens for the the OnDismiss event of a specific dialog, dispatches the action.
 * dialog::DialogInterface.OnDismissListener
 *
 */

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ActivityTaskCallback owner;

    public DialogDismissListener(final ActivityTaskCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        ((MainActivity) this.owner.target).onDialogButtonClicked(dialog, 2002);
    }
}
