/*
 * Request body for a space availability check, made of BookingDay entries of the type the standard
 * space booking request uses. Default Gson serialization leaves out the bookingDays key while the
 * list is null.
 */
package com.selrivio.b2b.data.models.checkspaceavailability.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingAvailability {

    @Expose
    @SerializedName(value = "bookingDays")
    private List<BookingDay> bookingDays;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }
}
