/*
 * Minute picker listener that turns a picker index into minutes for the time picker fragment.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.NumberPicker;

public final class CalendarDateListener implements NumberPicker.OnValueChangeListener {
    public final TimePickerDialogFragment fragment;

    public CalendarDateListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        TimePickerDialogFragment fragment = this.fragment;
        // Example: index 3 with an interval of 15 gives 45. The old value is ignored.
        fragment.selectedMinute = newValue * fragment.minuteInterval;
    }
}
