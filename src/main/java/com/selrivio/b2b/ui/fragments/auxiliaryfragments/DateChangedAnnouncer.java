/*
 * Speaks each newly picked date through accessibility, formatted in the device locale's short date
 * format from the application context.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.selrivio.b2b.application.GlobalApplication;

import java.util.GregorianCalendar;

public final class DateChangedAnnouncer implements DatePicker.OnDateChangedListener {
   public final DatePickerDialogFragment fragment;

   public final void onDateChanged(DatePicker picker, int y, int m, int d) {
      java.text.DateFormat format = DateFormat.getDateFormat(GlobalApplication.instance);
      // The month is zero-based, as GregorianCalendar expects, so m = 0 is January.
      String date = format.format(Long.valueOf((new GregorianCalendar(y, m, d)).getTimeInMillis()));
      this.fragment.datePicker.announceForAccessibility((CharSequence)date);
   }

   public DateChangedAnnouncer(DatePickerDialogFragment fragment) {
      this.fragment = fragment;
   }
}
