/*
 * Holds a dinner-booking reply as Gson parses it: a message string plus a list of bookings.
 */
package com.selrivio.b2b.data.models.createdinnerbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookedDinnerResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Bound to the JSON key bookings, not response, and the getter returns null when the reply
     * lacks that key.
     */
    @SerializedName("bookings")
    @Expose
    private List<UserIsOrganizer> response = null;

    public String getMessage() {
        return message;
    }

    public List<UserIsOrganizer> getResponse() {
        return response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<UserIsOrganizer> response) {
        this.response = response;
    }
}
