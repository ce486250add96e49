/*
 * Gson request body for a search of free spaces across buildings: callers fill it through setters
 * or the chained with-methods, and Gson writes each exposed field under the key named in its
 * annotation. With Gson's default settings, boxed fields left null are dropped from the output,
 * while the primitive createOnlineMeeting is always written. The with-methods cover only
 * bookingDays, buildings, capacity, features and subcategoryId; the other fields can only be set
 * through their setters.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeSpacesByBuildingRequest {

    /**
     * The element type is the BookingDay of the createstandardspacebooking request package, not
     * the BookingDay class in this package, so a list of the local type will not compile here.
     */
    @Expose
    @SerializedName("bookingDays")
    private List<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bookingDays = null;
    @Expose
    @SerializedName("buildings")
    private List<String> buildings = null;
    /**
     * Null leaves capacity out of the request.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    /**
     * Primitive, so it defaults to false and is always written to the JSON, unlike the boxed flags
     * around it.
     */
    @Expose
    @SerializedName("createOnlineMeeting")
    private boolean createOnlineMeeting;
    @Expose
    @SerializedName("features")
    private List<String> features = null;
    /**
     * Boxed, so null leaves the flag out of the request, which is not the same as sending false.
     */
    @Expose
    @SerializedName("hasReservables")
    private Boolean hasReservables;
    /**
     * Starts null; once setMaxCostPerHour has run, the field cannot return to null, because the
     * setter takes a primitive double.
     */
    @Expose
    @SerializedName("maxCostPerHour")
    private Double maxCostPerHour = null;
    @Expose
    @SerializedName("subcategoryId")
    private String subcategoryId;
    @Expose
    @SerializedName("synchronizedResources")
    private Boolean synchronizedResources;

    /**
     * @return
     * The bookingDays
     */
    public List<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> getBookingDays() {
        return bookingDays;
    }

    /**
     * @param bookingDays
     * The bookingDays
     */
    public void setBookingDays(List<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    /**
     * @return
     * The buildings
     */
    public List<String> getBuildings() {
        return buildings;
    }

    /**
     * @param buildings
     * The buildings
     */
    public void setBuildings(List<String> buildings) {
        this.buildings = buildings;
    }

    /**
     * @return
     * The capacity
     */
    public Integer getCapacity() {
        return capacity;
    }

    /**
     * @param capacity
     * The capacity
     */
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    /**
     * @return
     * The createOnlineMeeting
     */
    public boolean isCreateOnlineMeeting() {
        return createOnlineMeeting;
    }

    /**
     * @param createOnlineMeeting
     * The createOnlineMeeting
     */
    public void setCreateOnlineMeeting(boolean createOnlineMeeting) {
        this.createOnlineMeeting = createOnlineMeeting;
    }

    /**
     * @return
     * The features
     */
    public List<String> getFeatures() {
        return features;
    }

    /**
     * @param features
     * The features
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    /**
     * @return
     * The hasReservables
     */
    public Boolean getHasReservables() {
        return hasReservables;
    }

    /**
     * @param hasReservables
     * The hasReservables
     */
    public void setHasReservables(Boolean hasReservables) {
        this.hasReservables = hasReservables;
    }

    /**
     * @return
     * The maxCostPerHour
     */
    public double getMaxCostPerHour() {
        // Maps null to zero: on a fresh request this returns 0.0 while the field itself stays null
        // and is left out of the JSON, so reading back zero does not prove that a zero was sent.
        return maxCostPerHour != null ? maxCostPerHour : 0d;
    }

    /**
     * @param maxCostPerHour
     * The maxCostPerHour
     */
    public void setMaxCostPerHour(double maxCostPerHour) {
        this.maxCostPerHour = maxCostPerHour;
    }

    /**
     * @return
     * The subcategoryId
     */
    public String getSubcategoryId() {
        return subcategoryId;
    }

    /**
     * @param subcategoryId
     * The subcategoryId
     */
    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    /**
     * @return
     * The synchronizedResources
     */
    public Boolean getSynchronizedResources() {
        return synchronizedResources;
    }

    /**
     * @param synchronizedResources
     * The synchronizedResources
     */
    public void setSynchronizedResources(Boolean synchronizedResources) {
        this.synchronizedResources = synchronizedResources;
    }

    /**
     * Returns this so a request can be built in one expression, e.g. new
     * FreeSpacesByBuildingRequest().withBuildings(ids).withCapacity(4).
     */
    public FreeSpacesByBuildingRequest withBookingDays(List<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
        return this;
    }

    public FreeSpacesByBuildingRequest withBuildings(List<String> buildings) {
        this.buildings = buildings;
        return this;
    }

    public FreeSpacesByBuildingRequest withCapacity(Integer capacity) {
        this.capacity = capacity;
        return this;
    }

    public FreeSpacesByBuildingRequest withFeatures(List<String> features) {
        this.features = features;
        return this;
    }

    public FreeSpacesByBuildingRequest withSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
        return this;
    }

}
