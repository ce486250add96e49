/*
 * Turns a selection in the bookings date-range spinner into startMillis and endMillis on
 * MyBookingsFragment, then reloads the bookings for that range.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import dates.CalendarDate;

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
      localMyBookingsFragment.startMillis = new DateTime().F(new DateTime().r() + 1, 1, 1).P().a();
      localMyBookingsFragment.endMillis = new DateTime().F(new DateTime().r() + 1, 12, 31).P().a();
      break;
    case 3:
      localMyBookingsFragment.startMillis = new DateTime().P().a();
      localMyBookingsFragment.endMillis = new DateTime().F(new DateTime().r(), 12, 31).P().a();
      break;
    case 2:
      localMyBookingsFragment.startMillis = new DateTime().P().a();
      localMyBookingsFragment.endMillis = new DateTime().P().z(30).a();
      break;
    case 1:
      localMyBookingsFragment.startMillis = new DateTime().P().a();
      localMyBookingsFragment.endMillis = new DateTime().P().z(CalendarDate.today().lengthOfMonth() - new DateTime().k()).a();
      break;
    case 0:
      localMyBookingsFragment.startMillis = new DateTime().P().a();
      localMyBookingsFragment.endMillis = new DateTime().P().z(7 - new DateTime().l()).a();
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
