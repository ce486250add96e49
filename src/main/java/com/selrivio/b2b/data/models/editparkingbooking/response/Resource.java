/*
 * Gson model for a bookable resource in the parking booking edit models. It holds identity, name,
 * status, phone, poster code and slot size, flags for approachable, covered and visible, and
 * nested floor, group, subcategory and map coordinates from other model packages. It shares its
 * simple name with the getresourcesbyfloor Resource, which EditParkingBookingResponse's resource
 * field uses instead, so imports must pick the intended one.
 */
package com.selrivio.b2b.data.models.editparkingbooking.response;

import com.selrivio.b2b.data.models.userresources.response.Group;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    /**
     * The three Boolean flags are boxed, so each is null when its key is absent. Handle null
     * explicitly, because unboxing it throws NullPointerException.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;

    @Expose
    @SerializedName("covered")
    private Boolean covered;

    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    /**
     * Group and Floor are the userresources response types, while Subcategory and MapCoordinates
     * come from other packages. A change to any of those classes changes how this object parses.
     */
    @Expose
    @SerializedName("group")
    private Group group;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A plain String, so any value the server sends is accepted without being checked against a
     * fixed set.
     */
    @Expose
    @SerializedName("parkingSlotSize")
    private String parkingSlotSize;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("posterCode")
    private String posterCode;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    @Expose
    @SerializedName("visible")
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
    }

    public Boolean getCovered() {
        return covered;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public Floor getFloor() {
        return floor;
    }

    public Group getGroup() {
        return group;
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

    public String getParkingSlotSize() {
        return parkingSlotSize;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public String getStatus() {
        return status;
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

    public void setCovered(Boolean covered) {
        this.covered = covered;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setGroup(Group group) {
        this.group = group;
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

    public void setParkingSlotSize(String parkingSlotSize) {
        this.parkingSlotSize = parkingSlotSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
