/*
 * Plain data holder for one resource in a status response: each field has a getter and a setter
 * that read or overwrite it directly, with no checks or defaults, so any field left unset stays
 * null. Floor and Subcategory are not imported, so they resolve to classes of this same package.
 */
package com.selrivio.b2b.data.models.getstatusresource.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marked with androidx Keep, so code shrinking does not remove the class or its fields.
 */
@Keep
public class Resource_ {

    @Expose
    @SerializedName("approachable")
    private Boolean approachable;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * MapCoordinates comes from the user-bookings models, so it is shared with other resource
     * types there.
     */
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("posterCode")
    private String posterCode;

    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    @Expose
    @SerializedName("visible")
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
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
