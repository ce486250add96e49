/*
 * Describes a bookable parking resource as the server returns it, bound by Gson into fields with
 * plain getters and setters. The floor and subcategory are nested objects, typed with classes from
 * the userresources and getresourceswithaccess packages. A key missing from the JSON leaves its
 * field null, including the two Boolean flags.
 */
package com.selrivio.b2b.data.models.createdataparking.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    /**
     * Read here as a Boolean, whereas the request-side DataParking keeps covered as an untyped
     * Object.
     */
    @Expose @SerializedName("covered") private Boolean covered;
    @Expose @SerializedName("floor") private Floor floor;
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("name") private String name;
    /**
     * A plain String, so any slot-size text the server sends is kept as it is, with no check
     * against a fixed set of values.
     */
    @Expose @SerializedName("parkingSlotSize") private String parkingSlotSize;
    @Expose @SerializedName("posterCode") private String posterCode;
    @Expose @SerializedName("subcategory") private Subcategory subcategory;
    /**
     * A boxed Boolean: null means the key was missing, which is different from false.
     */
    @Expose @SerializedName("visible") private Boolean visible;

    public Boolean getCovered() {
        return this.covered;
    }

    public Floor getFloor() {
        return this.floor;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getParkingSlotSize() {
        return this.parkingSlotSize;
    }

    public String getPosterCode() {
        return this.posterCode;
    }

    public Subcategory getSubcategory() {
        return this.subcategory;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setCovered(Boolean param) {
        this.covered = param;
    }

    public void setFloor(Floor param) {
        this.floor = param;
    }

    public void setId(String param) {
        this.id = param;
    }

    public void setName(String param) {
        this.name = param;
    }

    public void setParkingSlotSize(String param) {
        this.parkingSlotSize = param;
    }

    public void setPosterCode(String param) {
        this.posterCode = param;
    }

    public void setSubcategory(Subcategory param) {
        this.subcategory = param;
    }

    public void setVisible(Boolean param) {
        this.visible = param;
    }
}
