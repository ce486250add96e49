/*
 * Sets up the find-slot voting duration dialog once it shows: its accept button gets
 * FindSlotClickListener (0), which reads the chosen duration through this holder. It keeps the
 * list fragment, the dialog, its spinner of duration labels, the hours behind each label and the
 * longest duration, in hours, that the chosen slots allow.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Spinner;

import android.app.AlertDialog;

import java.util.Map;

public final class SlotPickerHolder implements DialogInterface.OnShowListener {
    public final AvailableListBookingsFragment fragment;
    public final AlertDialog dialog;
    public final Spinner spinner;
    /** Hours keyed to the label the spinner shows for them. */
    public final Map<Integer, String> durationOptions;
    public final int maxAvailableHours;

    public SlotPickerHolder(AvailableListBookingsFragment fragment, AlertDialog dialog, Spinner spinner, Map<Integer, String> durationOptions, int maxAvailableHours) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.spinner = spinner;
        this.durationOptions = durationOptions;
        this.maxAvailableHours = maxAvailableHours;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setOnClickListener(new FindSlotClickListener(0, this));
        }
    }
}
