/*
 * Orders ReservablesBooking items by delivery time, then by reservable name, for the
 * ServicesUpdateTask that owns it. A delivery time of 0 is replaced by the start of the owner's
 * booking, so such items sort as if delivered at that start.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;

import app.util.BookingUtils;

import org.joda.time.DateTime;

import java.util.Comparator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ReservableBookingComparator implements Comparator
{
  public final ServicesUpdateTask owner;
  public ReservableBookingComparator(ServicesUpdateTask updateTask)
  {
    owner = updateTask;
  }

  @Override
  public final int compare(Object obj, Object obj_1)
  {
    ReservablesBooking firstBooking = (ReservablesBooking) obj;

    ReservablesBooking secondBooking = (ReservablesBooking) obj_1;

    long firstDeliveryTime = firstBooking.getDeliveryTimeMs();
    long secondDeliveryTime = secondBooking.getDeliveryTimeMs();

    // The zone is rebuilt on every comparison. withMillis keeps the instant, so the zone does not
    // change the milliseconds used below.
    DateTimeZone dateTimeZone = DateTimeZone.forID(BookingUtils.getBookingTimeZoneId(owner.sourceFragment.booking));

    DateTime dateTimeStart = new DateTime(dateTimeZone).withMillis(owner.sourceFragment.booking.getStartDate());

    // Bookings without a delivery time are ordered at the start of the booking
    if (firstBooking.getDeliveryTimeMs() == 0)
    {
      firstDeliveryTime = dateTimeStart.getMillis();
    }
    if (secondBooking.getDeliveryTimeMs() == 0)
    {
      secondDeliveryTime = dateTimeStart.getMillis();
    }

    // Example: times 1000 and 0 with a start of 500 compare as 1000 against 500, giving 1.
    if (firstDeliveryTime > secondDeliveryTime)
    {
      return 1;
    }
    else if (firstDeliveryTime < secondDeliveryTime)
    {
      return -1;
    }

    // Equal times fall back to String.compareTo on the names, which is case-sensitive.
    return firstBooking.getReservable().getName().compareTo(secondBooking.getReservable().getName());
  }
}
