/*
 * Handles a time picked for the start or end label of CessionFixedFragment, telling the two apart
 * by the stored view's id. A changed pick resets the opposite time from the fragment's stored
 * value, refreshes that label and records the edited side in requestCode. The pick is then checked
 * against startDateTime and endDateTime and passed, or a boundary value in its place, to the
 * fragment's own onTimeSet(View, int, int). Finally the view is invalidated.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimeSetListener;


import org.joda.time.DateTime;

public final class CessionTimeListener implements TimeSetListener {
    public final CessionFixedFragment fragment;
    /**
     * Its id picks the edited side; an id matching neither label goes straight to the checks with
     * the earlier requestCode.
     */
    public final View view;

    public CessionTimeListener(CessionFixedFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onTimeSet(final androidx.fragment.app.DialogFragment picker, final int hour, final int minute) {
        // View value

        final View v = this.view;

        // Fragment value

        final CessionFixedFragment f = this.fragment;

        if (v.getId() == R.id.txtstartTimeView) {
            // Re-picking the time already shown changes nothing here, so requestCode keeps
            // whatever an earlier pick set.
            if (!(hour == f.startHour && minute == f.startMinute)) {
                DateTime nextOrigin = f.getEndDateTime();
                // Updating dates
                f.endHour = nextOrigin.getHourOfDay();
                f.endMinute = nextOrigin.getMinuteOfHour();
                // Updating labels
                CessionFixedFragment.setTimeText(f.txtEndTime, f.endHour, f.endMinute);

                // Editing the start label stores 9002 and editing the end label stores 9001; the
                // checks below branch on these values, not on the view.
                f.requestCode = 9002;
            }

        } else if (v.getId() == R.id.txtEndTimeView) {

            if (!(hour == f.endHour && minute == f.endMinute)) {
                DateTime nextOrigin = f.getStartDateTime();
                // Updating dates
                f.startHour = nextOrigin.getHourOfDay();
                f.startMinute = nextOrigin.getMinuteOfHour();
                // Updating labels
                CessionFixedFragment.setTimeText(f.txtStartTime, f.startHour, f.startMinute);

                f.requestCode = 9001;
            }

        }

        // Step in minutes used when clamping the selected time

        int offset = f.stepMinutes;

        // Boundary times of the day are left as they are
        if (!((f.requestCode == 9001 && hour == 0 && minute  == 0) || (f.requestCode == 9002 && hour == 23 && minute == 45))) {

            // Reached unless the pick is a boundary: with requestCode 9002 a pick of 23:45, or
            // with 9001 a pick of 00:00, forwards nothing to the fragment.
            DateTime dateTime = new DateTime(f.startDateTime.getZone()).withHourOfDay(hour)
                    .withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0);

            if (f.requestCode == 9001) {
                // With 9001, a pick after endDateTime is replaced by endDateTime, one at or before
                // startDateTime by startDateTime moved by stepMinutes (unchanged when the step is
                // zero), and any other pick is forwarded as is.
                if (dateTime.getMinuteOfDay() > f.endDateTime.getMinuteOfDay()) {
                    f.onTimeSet(v, f.endDateTime.getHourOfDay(), f.endDateTime.getMinuteOfHour());
                } else if (dateTime.getMinuteOfDay() <= f.startDateTime.getMinuteOfDay()) {
                    DateTime _dateTime = f.startDateTime;
                    if (offset != 0) {
                        // Adding the step through the chronology's minutes field
                        _dateTime = _dateTime.withMillis(_dateTime.getChronology().minutes().add(_dateTime.getMillis(), offset));
                    }
                    f.onTimeSet(v, _dateTime.getHourOfDay(), _dateTime.getMinuteOfHour());
                } else {
                    f.onTimeSet(v, hour, minute);
                }
            } else if (f.requestCode == 9002) {
                // With 9002, a pick at or after endDateTime is replaced by endDateTime.w(offset),
                // one before startDateTime by startDateTime, and any other pick is forwarded as
                // is.
                if (dateTime.getMinuteOfDay() >= f.endDateTime.getMinuteOfDay()) {
                    DateTime nextOrigin =  f.endDateTime.minusMinutes(offset);
                    f.onTimeSet(v, nextOrigin.getHourOfDay(), nextOrigin.getMinuteOfHour());
                } else if (dateTime.getMinuteOfDay() < f.startDateTime.getMinuteOfDay()) {
                    f.onTimeSet(v, f.startDateTime.getHourOfDay(), f.startDateTime.getMinuteOfHour());
                } else {
                    f.onTimeSet(v, hour, minute);
                }
            }
        }

        // Re-read from storage under USERFIXEDWORKSTATION on every pick, replacing what the
        // fragment held; a null result skips the check below.
        f.fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
        if (f.fixedWorkstation != null) {
            if (0L == f.fixedWorkstation.getStartTimeMs()) {
                // Unboxing fails fast when the end time is missing
                f.fixedWorkstation.getEndTimeMs().intValue();
            }
        }

        // Invalidating view

        v.invalidate();
    }
}
