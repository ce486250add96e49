/*
 * One candidate slot for a find-slot request, pairing a booking day with the id of the resource to
 * book; the request carries a list of these.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FindSlotOption {

    /**
     * BookingDay comes from the standard space-booking request package, so both requests share its
     * JSON shape.
     */
    @SerializedName("bookingDay")
    @Expose
    private BookingDay bookingDay;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;

    public BookingDay getBookingDay() {
        return bookingDay;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setBookingDay(BookingDay bookingDay) {
        this.bookingDay = bookingDay;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
