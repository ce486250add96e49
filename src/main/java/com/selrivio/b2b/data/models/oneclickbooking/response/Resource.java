/*
 * Detailed view of the booked resource in a one-click booking response: id, name, phone, poster
 * code, sync email, visibility flags, map coordinates, floor and subcategory. It shares its simple
 * name with the request Resource but not its types: floor comes from the userresources models and
 * subcategory from getresourceswithaccess, while the request side uses its own Floor and the
 * free-spaces Subcategory. Imports need care when both Resource classes are used in one file.
 */
package com.selrivio.b2b.data.models.oneclickbooking.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    /**
     * approachable and visible are boxed Booleans, so absent keys give null rather than false;
     * test with Boolean.TRUE.equals(...) to avoid unboxing a null.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;

    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Map coordinates reuse the type from the user-bookings models.
     */
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * posterCode, phone and externalSyncEmail are free strings with no format checks here.
     */
    @Expose
    @SerializedName("posterCode")
    private String posterCode;

    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    @Expose
    @SerializedName("visible")
    private Boolean visible;

    public Resource() {
    }

    public Boolean getApproachable() {
        return approachable;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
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

    /**
     * Returns the boxed value as is, so callers get null when the key was missing.
     */
    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(final Boolean approachable) {
        this.approachable = approachable;
    }

    public void setExternalSyncEmail(final String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(final Floor floor) {
        this.floor = floor;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMapCoordinates(final MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPosterCode(final String posterCode) {
        this.posterCode = posterCode;
    }

    public void setSubcategory(final Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(final Boolean visible) {
        this.visible = visible;
    }

}
