/*
 * Describes a bookable resource as Gson reads it from a response: identifiers, a poster code and
 * phone, map coordinates, a floor, a subcategory, visibility and approachability flags, a capacity
 * and an external sync email. The nested types come from other model packages, and Gson reads each
 * with its own fields. The ten-argument constructor covers every field except externalSyncEmail,
 * which only its setter or Gson can fill. The response SpaceBooking in this package declares its
 * resource as Resource_, so that field is not read into this class.
 */
package com.selrivio.b2b.data.models.editbooking.response.space;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("posterCode")
    @Expose
    private String posterCode;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("mapCoordinates")
    @Expose
    private MapCoordinates mapCoordinates;

    /**
     * Boxed Boolean: a missing key gives null, not false, so assigning getApproachable() or
     * getVisible() to a boolean throws NullPointerException on null; Boolean.TRUE.equals(...)
     * treats null as false.
     */
    @SerializedName("approachable")
    @Expose
    private Boolean approachable;

    @SerializedName("floor")
    @Expose
    private Floor floor;

    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;

    @SerializedName("visible")
    @Expose
    private Boolean visible;

    /**
     * Boxed Integer with the same null rule: a resource whose JSON omits capacity yields null
     * here, not 0.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;

    /**
     * The constructor leaves this field out, so a Resource built by hand has a null
     * externalSyncEmail until setExternalSyncEmail is called.
     */
    @SerializedName("externalSyncEmail")
    @Expose
    private String externalSyncEmail;

    public Resource() {
    }

    public Resource(String id, String name, String posterCode, String phone, MapCoordinates mapCoordinates, Boolean approachable, Floor floor, Subcategory subcategory, Boolean visible, Integer capacity) {
        this.id = id;
        this.name = name;
        this.posterCode = posterCode;
        this.phone = phone;
        this.mapCoordinates = mapCoordinates;
        this.approachable = approachable;
        this.floor = floor;
        this.subcategory = subcategory;
        this.visible = visible;
        this.capacity = capacity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public Boolean getApproachable() {
        return approachable;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

}
