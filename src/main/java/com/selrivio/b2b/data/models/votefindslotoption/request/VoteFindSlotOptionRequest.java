/*
 * A Gson request body that pairs a booking id with a response string. Both fields are null until
 * set.
 */
package com.selrivio.b2b.data.models.votefindslotoption.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VoteFindSlotOptionRequest {

    @Expose
    @SerializedName(value = "bookingId")
    private String bookingId;

    @Expose
    @SerializedName(value = "response")
    private String response;


    public String getBookingId() {
        return bookingId;
    }

    public String getResponse() {
        return response;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
