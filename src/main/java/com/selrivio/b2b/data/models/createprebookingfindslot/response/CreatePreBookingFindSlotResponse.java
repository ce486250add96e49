/*
 * Top-level reply to a find-slot pre-booking request: Gson maps message to a string and the
 * bookings array to a list of Booking.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreatePreBookingFindSlotResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no bookings key, so callers check before
     * iterating.
     */
    @SerializedName("bookings")
    @Expose
    private List<Booking> bookings = null;

    public List<Booking> getBookings() {
        return bookings;
    }

    public String getMessage() {
        return message;
    }

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
