/*
 * Dialog button handler that starts the photo capture of SettingsFragment whichever button is
 * pressed, since the button index is ignored.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.takePhoto();
    }
}
