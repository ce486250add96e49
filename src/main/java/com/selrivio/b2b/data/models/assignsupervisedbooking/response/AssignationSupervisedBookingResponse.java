/*
 * Gson response model for a supervised booking: its id, title and floor id, plus a list of
 * BookingList entries. The nesting runs from this response to BookingList, then to
 * AssignationInfoList, then to Resource and UserCheckInInfo.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignationSupervisedBookingResponse {

    @SerializedName("bookingList")
    @Expose
    private List<BookingList> bookingList;
    @SerializedName("floorId")
    @Expose
    private String floorId;
    @SerializedName("supervisedBookingId")
    @Expose
    private String supervisedBookingId;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Gson calls this constructor when deserializing. bookingList stays null unless the JSON has a
     * "bookingList" member, so an absent list (null) differs from an empty array (an empty list).
     */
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
