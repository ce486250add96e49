/*
 * Listener for the picker that chooses a half of the day. When the chosen half changes, it resets
 * the hour picker's range and swaps the hour picker's listener.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.widget.NumberPicker;

public final class PickerRangeListener implements NumberPicker.OnValueChangeListener {
    public final TimePickerDialogFragment fragment;
    public final MinutePickerListener minuteListener;
    public final NumberPicker numberPicker;

    public PickerRangeListener(TimePickerDialogFragment fragment, NumberPicker numberPicker, MinutePickerListener minuteListener) {
        this.fragment = fragment;
        this.numberPicker = numberPicker;
        this.minuteListener = minuteListener;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        TimePickerDialogFragment fragment = this.fragment;
        NumberPicker hourPicker;
        // Only ranges that end after hour 12 are split in two. Otherwise the hour picker just
        // spans minHour to maxHour and keeps its current listener.
        if (fragment.maxHour > 12) {
            // Value 0 selects the morning half, any other the afternoon half
            if (newValue == 0) {
                // Morning half: hours start at minHour and stop at 12, and MinutePickerListener
                // takes over hour changes.
                hourPicker = this.numberPicker;
                hourPicker.setMinValue(fragment.minHour);
                if (this.fragment.maxHour < 12) {
                    this.numberPicker.setMaxValue(this.fragment.maxHour);
                } else {
                    this.numberPicker.setMaxValue(12);
                }

                this.numberPicker.setOnValueChangedListener(this.minuteListener);
            } else {
                // Afternoon half: the values are 12-hour, so minHour 14 with maxHour 20 gives 2 to
                // 8, while minHour 9 gives 1 to 8. HourPickerListener then handles hour changes.
                if (this.fragment.minHour > 13) {
                    hourPicker = this.numberPicker;
                    hourPicker.setMinValue(this.fragment.minHour - 12);
                } else {
                    hourPicker = this.numberPicker;
                    hourPicker.setMinValue(1);
                }

                this.numberPicker.setMaxValue(this.fragment.maxHour - 12);
                this.numberPicker.setOnValueChangedListener(new HourPickerListener(this));
            }
        } else {
            hourPicker = this.numberPicker;
            hourPicker.setMinValue(fragment.minHour);
            this.numberPicker.setMaxValue(this.fragment.maxHour);
        }

    }
}
