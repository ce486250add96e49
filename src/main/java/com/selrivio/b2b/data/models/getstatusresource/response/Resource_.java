/*
 * Plain data holder for one resource in a status response: each field has a getter and a setter
 * that read or overwrite it directly, with no checks or defaults, so any field left unset stays
 * null. Floor and Subcategory are not imported, so they resolve to classes of this same package.
 */
package com.selrivio.b2b.data.models.getstatusresource.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import o9.a_2;
import o9.c_2;

/**
 * Marked with androidx Keep, so code shrinking does not remove the class or its fields.
 */
@Keep
public class Resource_ {

    @a_2
    @c_2("approachable")
    private Boolean approachable;

    @a_2
    @c_2("floor")
    private Floor floor;

    @a_2
    @c_2("id")
    private String id;

    /**
     * MapCoordinates comes from the user-bookings models, so it is shared with other resource
     * types there.
     */
    @a_2
    @c_2("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("posterCode")
    private String posterCode;

    @a_2
    @c_2("subcategory")
    private Subcategory subcategory;

    @a_2
    @c_2("visible")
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
