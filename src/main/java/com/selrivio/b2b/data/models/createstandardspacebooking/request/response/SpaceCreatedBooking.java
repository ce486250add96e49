/*
 * Response wrapper holding a message string and a bookings list typed as List<Object>. The list
 * elements have no compile-time type, so callers must check each one before casting it.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SpaceCreatedBooking {
    @SerializedName("bookings")
    @Expose
    private List<Object> bookings;

    @SerializedName("message")
    @Expose
    private String message;

    public List<Object> getBookings() {
        return bookings;
    }

    public String getMessage() {
        return message;
    }

    public void setBookings(List<Object> bookings) {
        this.bookings = bookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
