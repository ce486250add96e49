/*
 * Orders BookingDay objects by ascending start date; SupervisedBookingItem uses it to sort the
 * days it parses.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.Comparator;

@Keep
public class BookingDayComparator implements Comparator<BookingDay> {

    @Override
    public int compare(BookingDay left, BookingDay right) {
        // For starts 100 and 200 this returns -1; equal starts return 0. Any exception, such as
        // from a null argument, is printed and the pair falls through to 0, counting as equal.
        try{
            if(left.getStartDate() > right.getStartDate())
                return 1;
            else if(left.getStartDate() < right.getStartDate())
                return -1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
