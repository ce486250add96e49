/*
 * Carries the search criteria for free spaces as a JSON request body: booking days, floors,
 * required features, a minimum capacity, a cost cap, a subcategory and several flags. Each field
 * is written under the key named in its @SerializedName, and @Keep stops shrinking from removing
 * or renaming the fields that Gson reaches by reflection. The object is filled through its setters
 * and read back through getters, and no field depends on another.
 */
package com.selrivio.b2b.data.models.getfreespacesbyfloors.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeSpacesByFloorsRequest {

    /**
     * Left null until set; with Gson's default settings a null field is left out of the JSON
     * rather than sent as null.
     */
    @Expose
    @SerializedName("bookingDays")
    private List<BookingDay> bookingDays = null;

    @Expose
    @SerializedName("capacity")
    private Integer capacity;

    /**
     * Primitive flags, unlike the boxed fields, cannot be null, so they are always written, as
     * false when never set.
     */
    @Expose
    @SerializedName("createOnlineMeeting")
    private boolean createOnlineMeeting;

    @Expose
    @SerializedName("features")
    private List<String> features = null;

    @Expose
    @SerializedName("floors")
    private List<String> floors = null;

    @Expose
    @SerializedName("hasReservables")
    private boolean hasReservables;

    @Expose
    @SerializedName("maxCostPerHour")
    private Double maxCostPerHour = null;

    @Expose
    @SerializedName("subcategoryId")
    private String subcategoryId;

    /**
     * Boxed so it can be true, false, or null when unset.
     */
    @Expose
    @SerializedName("synchronizedResources")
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

    /**
     * Reports 0 when no cost cap has been set, so callers get a number without a null check; here,
     * 0 and unset cannot be told apart.
     */
    public double getMaxCostPerHour() {
        return maxCostPerHour != null ? maxCostPerHour : 0;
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
