/*
 * Handles a time picked for one of the booking fragment's time views and hands the final hour and
 * minute to BookingFragment.onTimePicked. A pick on the duration view goes to updateDurationText
 * instead. When the picked time is on the same day as the start date and is already earlier than
 * the current time, it is replaced by currentMinutes rounded up to the fragment's slot length.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionListener;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class TimeSlotChangeListener implements SelectionListener {
   public final BookingFragment fragment;
   public final View view;

   public TimeSlotChangeListener(BookingFragment localMyLastMap, View view) {
      this.fragment = localMyLastMap;
      this.view = view;
   }

   @Override
   public final void onTimeChanged(int localMyLastMap, int hourOfDay) {
        // Picks of 00:00 are ignored on every view except the two start-time views, and picks of
        // 23:45 are ignored on those two start-time views.
        if ((view.getId() != R.id.txtstartTimeView
                && view.getId() != R.id.rangohorainicio
                && localMyLastMap == 0
                && hourOfDay == 0) || ((view.getId() == R.id.txtstartTimeView
                || view.getId() == R.id.rangohorainicio)
                && localMyLastMap == 23
                && hourOfDay == 45)) return;


      DateTime localStartTime = (new DateTime(this.fragment.startDateMillis)).withZone(this.fragment.timeZone);
      // localEndTime comes from new DateTime(), so it holds the current moment rather than an end
      // time, and it is compared with the picked time below.
      DateTime localEndTime = (new DateTime()).withZone(this.fragment.timeZone);
      int localInterval = this.fragment.slotMinutes;
      int currentMinutes = localEndTime.getMinuteOfHour();

      if (this.view.getId() == R.id.txtDurationView) {
            this.fragment.updateDurationText(localMyLastMap, hourOfDay);
      } else if ((this.view.getId() != R.id.txtEndTimeView
              && (Days.daysBetween(localEndTime.toLocalDate(), localStartTime.toLocalDate())).getDays() == 0
              && (localEndTime.getHourOfDay() > localMyLastMap
              || (localEndTime.getHourOfDay() == localMyLastMap && currentMinutes > hourOfDay)))
              || (this.view.getId() != R.id.rangohorafin
              && (Days.daysBetween(localEndTime.toLocalDate(), localStartTime.toLocalDate())).getDays() == 0
              && (localEndTime.getHourOfDay() > localMyLastMap
              || (localEndTime.getHourOfDay() == localMyLastMap && currentMinutes > hourOfDay)))) {

            // The picked time is already past today: round the current time up to the next slot
            int newTime;
            // Worked example with a 15-minute slot. If currentMinutes is 37: rest is 7, delta is
            // 30, newTime is 30, and since 30 < 37 it becomes 45. If currentMinutes is 52: newTime
            // reaches 60, becomes 0, and the hour moves to one past localEndTime.n(), wrapping
            // from 24 to 0.
            int rest = currentMinutes % localInterval;
            if (rest != 0) {
               int delta = currentMinutes - rest;
               newTime = delta + (currentMinutes == delta + 1 ? localInterval : 0);

               if (newTime < currentMinutes) {
                  newTime += localInterval;
               }

               if (newTime == 60) {
                  newTime = 0;
                  localMyLastMap = localEndTime.getHourOfDay() + 1;
                  if (localMyLastMap > 23) {
                     localMyLastMap = 0;
                  }
               } else {
                  localMyLastMap = localEndTime.getHourOfDay();
               }
            } else {
               // When currentMinutes is already on a slot boundary, it is kept as it is.
               localMyLastMap = localEndTime.getHourOfDay();
               newTime = currentMinutes;
            }

            BookingFragment.onTimePicked(this.fragment, this.view, localMyLastMap, newTime);
      } else {
            // Otherwise the picked hour and minute are passed through unchanged.
            BookingFragment.onTimePicked(this.fragment, this.view, localMyLastMap, hourOfDay);
      }
   }
}
