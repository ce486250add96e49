/*
 * Supervised booking with its booking days packed into one bookingDates string.
 * getPairDatesSupervisedBookingList unpacks that string into BookingDay objects and sorts them by
 * start with BookingDayComparator; the other members only store and return fields. A new list is
 * built on each call, so changes to it do not affect the stored string.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SupervisedBookingItem {
    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    @Expose
    @SerializedName("bookingDates")
    private String bookingDates;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    @Expose
    @SerializedName("title")
    private String title;

    public String getAccessControlType() {
        return accessControlType;
    }

    public String getBookingDates() {
        return bookingDates;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public ArrayList<BookingDay> getPairDatesSupervisedBookingList() {
        ArrayList<BookingDay> bookingDays = new ArrayList<>();
        // Null or empty input returns an empty list, never null.
        if(getBookingDates() == null || getBookingDates().equals("")) {
            return bookingDays;
        }
        ArrayList<String> bookingDayString = new ArrayList<>();

        // Expected form is start,end pairs split by semicolons; for example "100,200;50,80" yields
        // days 50-200... no: day 50 to 80 first and day 100 to 200 second once sorted.
        bookingDayString.addAll(Arrays.asList(getBookingDates().split(";")));
        for (String item : bookingDayString) {
            long startDate = 0;
            long endDate = 0;
            // An entry with no comma or with non-numeric parts throws and is skipped, so only that
            // entry is lost; text after a second comma is ignored.
            try{
                startDate = Long.parseLong(item.split(",")[0]);
                endDate = Long.parseLong(item.split(",")[1]);
                bookingDays.add(new BookingDay(startDate, endDate));
            }catch (Exception e){}
        }
        // Sorting is stable, so days with equal starts keep their order in the string.
        Collections.sort(bookingDays, new BookingDayComparator());
        return bookingDays;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public String getTitle() {
        return title;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setBookingDates(String bookingDates) {
        this.bookingDates = bookingDates;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
