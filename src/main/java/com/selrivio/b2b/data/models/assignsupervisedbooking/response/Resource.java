/*
 * Gson response model of a resource assigned in a supervised booking. It holds the resource's id,
 * name, phone, poster code and external sync email, two visibility flags, and its floor, map
 * coordinates and subcategory. The nested members reuse model classes from the userresources,
 * getuserbookings and getresourceswithaccess packages. Changing the field mappings of those
 * classes therefore changes how this one parses.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    /**
     * A boxed Boolean has three states: true, false, or null when "approachable" is absent or JSON
     * null. Unboxing getApproachable() into a boolean throws NullPointerException on null.
     */
    @SerializedName("approachable")
    @Expose
    private Boolean approachable;
    @SerializedName("externalSyncEmail")
    @Expose
    private String externalSyncEmail;
    @SerializedName("floor")
    @Expose
    private Floor floor;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Parsed with the getuserbookings MapCoordinates class; this member is null when the response
     * omits it.
     */
    @SerializedName("mapCoordinates")
    @Expose
    private MapCoordinates mapCoordinates;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("posterCode")
    @Expose
    private String posterCode;
    /**
     * Parsed with the getresourceswithaccess Subcategory class; this member is null when absent.
     */
    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;
    /**
     * Boxed like approachable, so it is null when absent and needs a null check before unboxing.
     */
    @SerializedName("visible")
    @Expose
    private Boolean visible;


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

    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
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
