/*
 * Response to the hire call, holding the booking id and one BookingReservable per hired item, both
 * filled by Gson from the JSON keys named here. Either field stays null when its key is absent,
 * and the getter returns the stored list itself.
 */
package com.selrivio.b2b.data.models.hirereservablesforbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HireReservablesForBookingResponse {
    @Expose
    @SerializedName("bookingId")
    private String bookingId;
    @Expose
    @SerializedName("bookingReservableList")
    private List<BookingReservable> bookingReservableList;

    public String getBookingId() {
        return bookingId;
    }

    public List<BookingReservable> getBookingReservableList() {
        return bookingReservableList;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingReservableList(List<BookingReservable> bookingReservableList) {
        this.bookingReservableList = bookingReservableList;
    }
}
