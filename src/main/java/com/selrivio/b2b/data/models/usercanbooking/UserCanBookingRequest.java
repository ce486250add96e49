/*
 * Plain data holder that Gson maps to and from a JSON object using the key in each
 * @SerializedName; callers fill it through the setters before it is serialized, and the getters
 * return exactly what was stored.
 */
package com.selrivio.b2b.data.models.usercanbooking;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserCanBookingRequest {
    /**
     * Boxed Boolean so it can stay null, and Gson leaves a null field out of the JSON unless it is
     * set to serialize nulls.
     */
    @Expose
    @SerializedName("allDayBooking")
    private Boolean allDayBooking;

    @Expose
    @SerializedName("bookingDays")
    private List<BookingDay> bookingDays;

    @Expose
    @SerializedName("bookingIdToIgnore")
    private String bookingIdToIgnore;

    @Expose
    @SerializedName("buildingId")
    private String buildingId;

    @Expose
    @SerializedName("subcategoryId")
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

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in the
     * serialized request.
     */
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
