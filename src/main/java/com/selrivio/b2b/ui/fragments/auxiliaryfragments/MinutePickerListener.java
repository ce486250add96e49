/*
 * Hour picker listener that stores the new hour and refills the minute picker with the indices
 * allowed for that hour.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.NumberPicker;

public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    public final TimePickerDialogFragment fragment;

    public MinutePickerListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        TimePickerDialogFragment fragment = this.fragment;
        fragment.selectedHour = newValue;
        int hour = fragment.selectedHour;
        // maxHour is tested before minHour, so when the two are equal the upper limit wins.
        // Examples: maxMinute 30 gives indices 0 to 2, minMinute 45 gives 3 to 3, and an interval
        // of 10 gives 0 to 5.
        if (hour == fragment.maxHour) {
            fragment.populateMinutes(0, fragment.maxMinute / 15);
        } else if (hour == fragment.minHour) {
            fragment.populateMinutes(fragment.minMinute / 15, 3);
        } else if (fragment.minuteInterval != 15) {
            fragment.populateMinutes(0, 60 / fragment.minuteInterval - 1);
        } else {
            fragment.populateMinutes(0, 3);
        }

    }
}
