/*
 * Opens a time picker for a booked service's delivery time. The picker is initialised from the
 * booking's delivery time and bounded by the start and end times given at construction. It is
 * shown through the owning adapter's fragment, and its listener keeps a reference to this click
 * listener.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;

import org.joda.time.DateTime;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class TimePickerClickListener extends BaseClickListener {
    public final ServicesToAddAdapter owner;
    public final ReservablesBooking booking;
    public final DateTime startTime;
    public final DateTime endTime;
    public final TextView timeView;

    public TimePickerClickListener(ServicesToAddAdapter owner, ReservablesBooking booking, DateTime startTime, DateTime endTime, TextView timeView) {
        this.owner = owner;
        this.booking = booking;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeView = timeView;
    }

    @Override
    public final void performAction(View v) {
        DateTime time = new DateTime(DateTimeZone.UTC).withMillis(booking.getDeliveryTimeMs());
        TimePickerDialogFragment picker = TimePickerDialogFragment.newInstance(time.getHourOfDay(), time.getMinuteOfHour(), 15, true);
        DateTime relativeValue = startTime;
        // The lower bound is startTime's hour and minute, so a 09:30 start gives minHour 9 and
        // minMinute 30. The upper bound is set the same way from endTime.
        picker.minHour = relativeValue.getHourOfDay();
        picker.minMinute = relativeValue.getMinuteOfHour();
        relativeValue = endTime;
        picker.maxHour = relativeValue.getHourOfDay();
        picker.maxMinute = relativeValue.getMinuteOfHour();
        picker.listener = new DeliveryTimeSetListener(this);
        // Shown on the owning fragment's FragmentManager under the tag "timePicker".
        picker.show(owner.fragment.getFragmentManager(), "timePicker");
    }
}
