/*
 * Pairs one booking identifier with the list of reservable items booked under it, as read from
 * JSON; the list is null when the key is absent.
 */
package com.selrivio.b2b.data.models.getreservablesbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetReservablesBookingResponse {

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    @Expose
    @SerializedName("reservablesBooking")
    private List<ReservablesBooking> reservablesBooking = null;

    public String getBookingId() {
        return bookingId;
    }

    public List<ReservablesBooking> getReservablesBooking() {
        return reservablesBooking;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setReservablesBooking(List<ReservablesBooking> reservablesBooking) {
        this.reservablesBooking = reservablesBooking;
    }
}
