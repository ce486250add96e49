/*
 * Carries one resource's identity, position, capacity and display fields: twelve nullable values
 * read and written through plain accessors. It shares eight fields with FreeResource, has no
 * status or group, and adds hasReservables, capacity, externalSyncEmail and image.
 * SearchedUserInfoList_ in this package wraps an instance and forwards most of its ResourceInfo
 * calls to it, so a change here shows through that wrapper.
 */
package com.selrivio.b2b.data.models.checkfindslotavailability.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    /**
     * The full constructor below does not set this field, so it stays null unless
     * setHasReservables is called.
     */
    @Expose
    @SerializedName("hasReservables")
    private Boolean hasReservables;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    /**
     * Boxed Integer; null means no capacity was given, and nothing here rejects zero or negative
     * values.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;
    /**
     * SearchedUserInfoList_ reads and writes this field only after checking that the Resource
     * itself is non-null; the image value can still be null.
     */
    @Expose
    @SerializedName("image")
    private String image;

    public Boolean getApproachable() {
        return approachable;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public Floor getFloor() {
        return floor;
    }

    public Boolean getHasReservables() {
        return hasReservables;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public String getName() {
        return name;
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

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setHasReservables(Boolean hasReservables) {
        this.hasReservables = hasReservables;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(String name) {
        this.name = name;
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

    public Resource() {
    }

    /**
     * Takes eleven of the twelve fields in positional order and skips hasReservables, so after
     * this constructor getHasReservables() returns null until it is set.
     */
    public Resource(String id, String name, String posterCode, MapCoordinates mapCoordinates, Boolean approachable, Floor floor, Subcategory subcategory, Boolean visible, Integer capacity, String externalSyncEmail, String image) {
        this.id = id;
        this.name = name;
        this.posterCode = posterCode;
        this.mapCoordinates = mapCoordinates;
        this.approachable = approachable;
        this.floor = floor;
        this.subcategory = subcategory;
        this.visible = visible;
        this.capacity = capacity;
        this.externalSyncEmail = externalSyncEmail;
        this.image = image;
    }
}
