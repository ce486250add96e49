/*
 * Reply of the availability checks: a message when the booking is refused, else the result of each day.
 */
package com.selrivio.b2b.data.models.checkspaceavailability.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class BookingAvailabilityResponse {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("results")
    private List<Result> results;

    public String getMessage() {
        return message;
    }

    public List<Result> getResults() {
        return results;
    }
}
