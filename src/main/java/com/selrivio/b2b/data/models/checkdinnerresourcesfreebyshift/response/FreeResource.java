/*
 * Describes one resource with ten nullable fields. These are an id, a name and a poster code, its
 * Floor, Group, Subcategory and MapCoordinates, a status string, and two Boolean flags. All values
 * are set and read through plain accessors with no checks or derived values. Only the implicit
 * no-argument constructor exists, so an instance starts with every field null and is filled one
 * field at a time. Each field's c_2 key matches its field name.
 */
package com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response;

import com.selrivio.b2b.data.models.userresources.response.Group;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeResource {

    /**
     * Boxed Boolean, like visible below: a missing value stays null, and testing it directly in an
     * if statement would throw NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    /**
     * Group resolves to a type in this same package, since no import names it.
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
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    /**
     * Status is kept as free text, and nothing here limits it to a set of values.
     */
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
