/*
 * Request body that names one booking and lists the reservables to hire for it. Gson maps each
 * field to the JSON key given in its SerializedName, and Keep stops code shrinking from renaming
 * or dropping the class.
 */
package com.selrivio.b2b.data.models.hirereservablesforbooking.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HireReservablesForBookingRequest {
    @Expose
    @SerializedName("bookingId")
    private String bookingId;
    @Expose
    @SerializedName("reservableBookingList")
    private List<ReservableBooking> reservableBookingList;

    public String getBookingId() {
        return bookingId;
    }

    public List<ReservableBooking> getReservableBookingList() {
        return reservableBookingList;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setReservableBookingList(List<ReservableBooking> reservableBookingList) {
        this.reservableBookingList = reservableBookingList;
    }
}
