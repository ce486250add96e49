package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import androidx.fragment.app.DialogFragment;

/*
 * Told of the time accepted in a TimePickerDialogFragment (its listener).
 */
public interface TimeSetListener {
    void onTimeSet(DialogFragment picker, int hour, int minute);
}
