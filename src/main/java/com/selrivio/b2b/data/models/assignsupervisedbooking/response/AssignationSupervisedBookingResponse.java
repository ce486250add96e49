package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AssignationSupervisedBookingResponse {

    @JsonFieldName("bookingList")
    @ExposeField
    private List<BookingList> bookingList;
    @JsonFieldName("floorId")
    @ExposeField
    private String floorId;
    @JsonFieldName("supervisedBookingId")
    @ExposeField
    private String supervisedBookingId;
    @JsonFieldName("title")
    @ExposeField
    private String title;

    public AssignationSupervisedBookingResponse() {
        bookingList=null;
    }

    public List<BookingList> getBookingList() {
        return bookingList;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public String getTitle() {
        return title;
    }

    public void setBookingList(List<BookingList> bookingList) {
        this.bookingList = bookingList;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
