package com.selrivio.b2b.data.models.getfreespacesbyfloors.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class FreeSpacesByFloorsRequest {

    @a_2
    @c_2("bookingDays")
    private List<BookingDay> bookingDays = null;

    @a_2
    @c_2("capacity")
    private Integer capacity;

    @a_2
    @c_2("createOnlineMeeting")
    private boolean createOnlineMeeting;

    @a_2
    @c_2("features")
    private List<String> features = null;

    @a_2
    @c_2("floors")
    private List<String> floors = null;

    @a_2
    @c_2("hasReservables")
    private boolean hasReservables;

    @a_2
    @c_2("maxCostPerHour")
    private Double maxCostPerHour = null;

    @a_2
    @c_2("subcategoryId")
    private String subcategoryId;

    @a_2
    @c_2("synchronizedResources")
    private Boolean synchronizedResources;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getFloors() {
        return floors;
    }

    public double getMaxCostPerHour() {
        return maxCostPerHour;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public Boolean getSynchronizedResources() {
        return synchronizedResources;
    }

    public boolean isCreateOnlineMeeting() {
        return createOnlineMeeting;
    }

    public boolean isHasReservables() {
        return hasReservables;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCreateOnlineMeeting(boolean createOnlineMeeting) {
        this.createOnlineMeeting = createOnlineMeeting;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setFloors(List<String> floors) {
        this.floors = floors;
    }

    public void setHasReservables(boolean hasReservables) {
        this.hasReservables = hasReservables;
    }

    public void setMaxCostPerHour(double cost) {
        this.maxCostPerHour = cost;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSynchronizedResources(Boolean synchronizedResources) {
        this.synchronizedResources = synchronizedResources;
    }

}
