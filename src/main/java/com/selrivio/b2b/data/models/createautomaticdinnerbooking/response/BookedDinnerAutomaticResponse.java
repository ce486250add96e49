/*
 * Reply to an automatic dining booking: a message and the JSON array under the key bookings.
 */
package com.selrivio.b2b.data.models.createautomaticdinnerbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookedDinnerAutomaticResponse {
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Entries are raw Object, so Gson's default handling yields a Map for each JSON object in the
     * array; note the field name response differs from the key bookings.
     */
    @Expose
    @SerializedName("bookings")
    private List<Object> response = null;

    public String getMessage() {
        return message;
    }

    public List<Object> getResponse() {
        return response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<Object> response) {
        this.response = response;
    }
}
