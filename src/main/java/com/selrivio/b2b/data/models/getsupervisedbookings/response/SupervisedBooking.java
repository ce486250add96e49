/*
 * Model of a supervised booking that has no annotations and is filled only through its setters.
 * Its list of BookingDay pairs drives three derived values: all days after the first, days not yet
 * ended after the first, and days not yet started. Each of these reads the current time and the
 * list given to setPairDatesSupervisedBookings, which must be set first or they throw on the null
 * list.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.ArrayList;

import org.joda.time.DateTime;

@Keep
public class SupervisedBooking {

    private String title;
    private long startDateMillis;
    private long endDateMillis;
    private String floorId;
    private String locationInfo;
    private Subcategory subcategory;
    /**
     * Shared with the caller that set it, since the setter stores the list itself; changes to that
     * list change every count below.
     */
    private ArrayList<BookingDay> pairDatesSupervisedBookings;
    private String supervisedBookingId;
    private String accessControlType;
    private String subcategoryName;


    public String getAccessControlType() {
        return accessControlType;
    }

    public long getEndDateMillis() {
        return endDateMillis;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    /**
     * Counts the days beyond the first: three days give 2, one day gives 0, and an empty list
     * gives -1.
     */
    public int getNumberRepetitions() {
        int size = pairDatesSupervisedBookings.size() - 1;


        return size;
    }

    /**
     * Starts from the list size and removes each day whose end has passed, then subtracts one more
     * for the first remaining day, never going below 0. Example: four days with one ended leaves
     * 3, returned as 2; with one day left it returns 0.
     */
    public int getNumberRepetitionsLeft() {
        int size = pairDatesSupervisedBookings.size();
        if (pairDatesSupervisedBookings.size() > 0) {
            for (BookingDay bookingDay : pairDatesSupervisedBookings) {
                // A new DateTime is read for each day, so the clock can move between checks; a day
                // ending exactly now still counts as remaining.
                if (new DateTime().getMillis() > bookingDay.getEndDate()) {
                    size = size - 1;
                }
            }
        }
        if(size > 1)
            return size - 1;
        return 0;
    }

    public ArrayList<BookingDay> getPairDatesSupervisedBookingLeft() {
        ArrayList<BookingDay> pairDatesSupervisedBookingsLeft = new ArrayList<>();
        for (BookingDay bookingDay : getPairDatesSupervisedBookings()) {
            // Strictly before the start, so a day already in progress or starting exactly now is
            // left out; this checks start dates while getNumberRepetitionsLeft checks end dates.
            if (new DateTime().getMillis() < bookingDay.getStartDate()) {
                pairDatesSupervisedBookingsLeft.add(bookingDay);
            }
        }
        return pairDatesSupervisedBookingsLeft;
    }

    public ArrayList<BookingDay> getPairDatesSupervisedBookings() {
        return pairDatesSupervisedBookings;
    }

    public long getStartDateMillis() {
        return startDateMillis;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public String getTitle() {
        // Null is replaced by an empty string and stored, so the field stays non-null from the
        // first call until setTitle is given null again.
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setEndDateMillis(long endDateMillis) {
        this.endDateMillis = endDateMillis;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setPairDatesSupervisedBookings(ArrayList<BookingDay> pairDatesSupervisedBookings) {
        this.pairDatesSupervisedBookings = pairDatesSupervisedBookings;
    }

    public void setStartDateMillis(long startDateMillis) {
        this.startDateMillis = startDateMillis;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
