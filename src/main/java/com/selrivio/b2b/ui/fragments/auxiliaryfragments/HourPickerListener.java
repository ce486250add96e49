/*
 * Hour picker listener that PickerRangeListener installs for the afternoon half. It stores the
 * value shown and refills the minute picker.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.NumberPicker;

public final class HourPickerListener implements NumberPicker.OnValueChangeListener {
    public final PickerRangeListener rangeListener;

    public HourPickerListener(PickerRangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        TimePickerDialogFragment fragment = this.rangeListener.fragment;
        fragment.selectedHour = newValue;
        // In the afternoon half the picker shows 12-hour values
        if (newValue == fragment.maxHour - 12) {
            fragment.populateMinutes(0, fragment.maxMinute / 15);
        } else if (newValue == fragment.minHour - 12) {
            fragment.populateMinutes(fragment.minMinute / 15, 3);
        } else {
            fragment.populateMinutes(0, 3);
        }

    }
}
