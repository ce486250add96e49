/*
 * Gson model of a bookable resource, giving its name, status, visibility and approachability and
 * where it sits by floor, group and subcategory. Each placement is carried twice, as a nested
 * object and as a bare id string, and Gson fills both from separate keys. Nothing here makes the
 * id match the nested object's own id, so either one can be null while the other is set. The
 * Floor, Group and Subcategory types are imported from other packages.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Group;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private. In this package Booking does not use this class for its resource field, because
 * that field names a type from another package.
 */
@Keep
class Resource {

    @SerializedName("approachable")
    @Expose
    private Boolean approachable;
    /**
     * The floor and floorId values come from different JSON keys and are never compared. A
     * response may send only one of them.
     */
    @SerializedName("floor")
    @Expose
    private Floor floor;
    @SerializedName("floorId")
    @Expose
    private String floorId;
    /**
     * The same pairing as floor applies here: the group object and groupId are set on their own.
     */
    @SerializedName("group")
    @Expose
    private Group group;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("posterCode")
    @Expose
    private String posterCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The subcategory object and subcategoryId are likewise filled independently of each other.
     */
    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;
    @SerializedName("subcategoryId")
    @Expose
    private String subcategoryId;
    /**
     * This Boolean, like approachable, is null when the key is absent. It must not be unboxed
     * without a check.
     */
    @SerializedName("visible")
    @Expose
    private Boolean visible;

    public Resource() {
    }

    public Boolean getApproachable() {
        return approachable;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getFloorId() {
        return floorId;
    }

    public Group getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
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

    public String getSubcategoryId() {
        return subcategoryId;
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

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
