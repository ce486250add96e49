/*
 * Describes the booked resource in a response: id, name, phone, floor, capacity, flags,
 * subcategory, poster code and map coordinates. It draws its nested types from three other
 * packages and is filled by Gson from the JSON keys on each field; BookedSpace and
 * BookedWorkstation both hold it.
 */
package com.selrivio.b2b.data.models.createstandardbooking.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {



    @Expose
    @SerializedName("id")
    private String id;



    @Expose
    @SerializedName("name")
    private String name;



    @Expose
    @SerializedName("phone")
    private String phone;



    /**
     * Floor comes from the user-resources package and Subcategory from the resources-with-access
     * package, so they are those models, not response-specific ones.
     */
    @Expose
    @SerializedName("floor")
    private Floor floor;



    /**
     * Capacity, approachable and visible are boxed, so a missing key leaves them null instead of 0
     * or false; unboxing one of them, as in an if on getVisible(), throws NullPointerException
     * when it is null.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;



    @Expose
    @SerializedName("approachable")
    private Boolean approachable;



    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;



    @Expose
    @SerializedName("visible")
    private Boolean visible;



    /**
     * posterCode is an opaque string; nothing here parses it.
     */
    @Expose
    @SerializedName("posterCode")
    private String posterCode;



    /**
     * Shared with the user-bookings response models; null when the reply gives no coordinates.
     */
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;



    public Boolean getApproachable() {
        return approachable;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
