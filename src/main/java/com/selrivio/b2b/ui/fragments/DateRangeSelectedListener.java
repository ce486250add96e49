/*
 * Turns a selection in the bookings date-range spinner into startMillis and endMillis on
 * MyBookingsFragment, then reloads the bookings for that range.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import org.threeten.bp.LocalDate;

import org.joda.time.DateTime;

public final class DateRangeSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  public final MyBookingsFragment fragment;

  public DateRangeSelectedListener(MyBookingsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    MyBookingsFragment localMyBookingsFragment = this.fragment;
    // The spinner hint is cleared on any selection, before the range is recomputed.
    localMyBookingsFragment.spinnerRangeDates.setHint("");

    // Each of positions 0 to 4 recomputes both bounds from a new DateTime taken at the time of the
    // call. Any other position changes neither bound, so loadBookings reuses the previous range.
    switch (position)
    {
    case 4:
      localMyBookingsFragment.startMillis = new DateTime().withDate(new DateTime().getYear() + 1, 1, 1).withTimeAtStartOfDay().getMillis();
      localMyBookingsFragment.endMillis = new DateTime().withDate(new DateTime().getYear() + 1, 12, 31).withTimeAtStartOfDay().getMillis();
      break;
    case 3:
      localMyBookingsFragment.startMillis = new DateTime().withTimeAtStartOfDay().getMillis();
      localMyBookingsFragment.endMillis = new DateTime().withDate(new DateTime().getYear(), 12, 31).withTimeAtStartOfDay().getMillis();
      break;
    case 2:
      localMyBookingsFragment.startMillis = new DateTime().withTimeAtStartOfDay().getMillis();
      localMyBookingsFragment.endMillis = new DateTime().withTimeAtStartOfDay().plusDays(30).getMillis();
      break;
    case 1:
      localMyBookingsFragment.startMillis = new DateTime().withTimeAtStartOfDay().getMillis();
      localMyBookingsFragment.endMillis = new DateTime().withTimeAtStartOfDay().plusDays(LocalDate.now().lengthOfMonth() - new DateTime().getDayOfMonth()).getMillis();
      break;
    case 0:
      localMyBookingsFragment.startMillis = new DateTime().withTimeAtStartOfDay().getMillis();
      localMyBookingsFragment.endMillis = new DateTime().withTimeAtStartOfDay().plusDays(7 - new DateTime().getDayOfWeek()).getMillis();
    }

    localMyBookingsFragment.loadBookings();
  }

  /**
   * Clearing the selection leaves the range and the loaded bookings untouched.
   */
  @Override
  public final void onNothingSelected(AdapterView adapterView)
  {
  }
}
