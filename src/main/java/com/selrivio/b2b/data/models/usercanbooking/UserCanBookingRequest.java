package com.selrivio.b2b.data.models.usercanbooking;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class UserCanBookingRequest {
    @ExposeField
    @JsonFieldName("allDayBooking")
    private Boolean allDayBooking;

    @ExposeField
    @JsonFieldName("bookingDays")
    private List<BookingDay> bookingDays;

    @ExposeField
    @JsonFieldName("bookingIdToIgnore")
    private String bookingIdToIgnore;

    @ExposeField
    @JsonFieldName("buildingId")
    private String buildingId;

    @ExposeField
    @JsonFieldName("subcategoryId")
    private String subcategoryId;

    public Boolean getAllDayBooking() {
        return allDayBooking;
    }

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public String getBookingIdToIgnore() {
        return bookingIdToIgnore;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setAllDayBooking(Boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setBookingIdToIgnore(String bookingIdToIgnore) {
        this.bookingIdToIgnore = bookingIdToIgnore;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }
}
