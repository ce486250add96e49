/*
 * Holds a parsed list of supervised bookings plus a message string, filled by Gson or built
 * directly with a list.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SupervisedBookingResponse {

    /**
     * This stays null when the JSON lacks the key, so callers must not treat it as an empty list.
     */
    @SerializedName("supervisedBookings")
    @Expose
    private List<SupervisedBooking> supervisedBookings = null;

    @SerializedName("message")
    @Expose
    private String message = null;

    /**
     * Gson uses this constructor to create the object before it sets the fields.
     */
    public SupervisedBookingResponse() {
    }

    public String getMessage() {
        return message;
    }

    public List<SupervisedBooking> getSupervisedBookings() {
        return supervisedBookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSupervisedBookings(List<SupervisedBooking> supervisedBookings) {
        this.supervisedBookings = supervisedBookings;
    }

    /**
     * This sets only the list, and message keeps its null default.
     */
    public SupervisedBookingResponse(List<SupervisedBooking> supervisedBookings) {
        this.supervisedBookings = supervisedBookings;
    }
}
