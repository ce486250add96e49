/*
 * Receives the time chosen in a booked service's delivery time picker (TimePickerClickListener):
 * the booking's delivery time becomes that time of day in UTC milliseconds, and the service's time
 * field shows it.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.fragment.app.DialogFragment;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimeSetListener;

import app.util.BookingUtils;

public final class DeliveryTimeSetListener implements TimeSetListener {
    public final TimePickerClickListener source;

    public DeliveryTimeSetListener(TimePickerClickListener source) {
        this.source = source;
    }

    @Override
    public final void onTimeSet(DialogFragment picker, int hour, int minute) {
        this.source.booking.setDeliveryTimeMs((hour * 60L + minute) * 60000L);
        this.source.timeView.setText(BookingUtils.formatTimeOfDay(hour, minute));
    }
}
