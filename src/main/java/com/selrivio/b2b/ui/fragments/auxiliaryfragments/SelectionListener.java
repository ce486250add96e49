/*
 * Receives the time chosen in a TimePickerDialogFragment as an hour and a minute. It is the
 * two-argument form of TimeSetListener, so it can be given to the picker's listener field; the
 * picker itself is not passed on.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import androidx.fragment.app.DialogFragment;

public interface SelectionListener extends TimeSetListener {
    void onTimeChanged(int hour, int minute);

    @Override
    default void onTimeSet(DialogFragment picker, int hour, int minute) {
        onTimeChanged(hour, minute);
    }
}
