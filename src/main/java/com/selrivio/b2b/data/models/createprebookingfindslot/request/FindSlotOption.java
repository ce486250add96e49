package com.selrivio.b2b.data.models.createprebookingfindslot.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class FindSlotOption {

    @c_2("bookingDay")
    @a_2
    private BookingDay bookingDay;
    @c_2("resourceId")
    @a_2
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
