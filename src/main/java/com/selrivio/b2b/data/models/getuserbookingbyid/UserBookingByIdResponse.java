/*
 * Top-level result of fetching one booking by id: Gson fills the booking details from the JSON key
 * booking and a list of Ocurrence entries from ocurrences, and callers read both through the
 * getters.
 */
package com.selrivio.b2b.data.models.getuserbookingbyid;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserBookingByIdResponse {
    /**
     * The JSON key is booking while the field is bookingInfo, so the field can be renamed freely,
     * but changing the annotation breaks parsing.
     */
    @Expose
    @SerializedName("booking")
    private BookingInfo bookingInfo;

    /**
     * The key is spelled ocurrences to match the JSON; changing that spelling here alone would
     * leave the list null.
     */
    @Expose
    @SerializedName("ocurrences")
    private List<Ocurrence> ocurrences;

    public UserBookingByIdResponse(BookingInfo bookingInfo, List<Ocurrence> ocurrences) {
        this.bookingInfo = bookingInfo;
        this.ocurrences = ocurrences;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public List<Ocurrence> getOcurrences() {
        return ocurrences;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public void setOcurrences(List<Ocurrence> ocurrences) {
        this.ocurrences = ocurrences;
    }
}
