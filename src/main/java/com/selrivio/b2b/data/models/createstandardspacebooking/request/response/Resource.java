/*
 * Response model for the booked space, reached through Booking's resource field. It nests
 * Building, Floor, Group and Subcategory from this package, plus a ResourceRule imported from the
 * getuserbookings response package. Alongside these it holds id, name, status and two Boolean
 * flags. All members are nullable and set separately, so each nested object must be null-checked
 * before its own getters are called.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Group;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.selrivio.b2b.data.models.userresources.response.Building;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    @SerializedName("approachable")
    @Expose
    private Boolean approachable;

    /**
     * Building, Floor, Group and Subcategory are not imported, so they resolve to types in this
     * package.
     */
    @SerializedName("building")
    @Expose
    private Building building;

    @SerializedName("floor")
    @Expose
    private Floor floor;

    @SerializedName("group")
    @Expose
    private Group group;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("organizationId")
    @Expose
    private String organizationId;

    /**
     * Stored as a string; its format is not checked here.
     */
    @SerializedName("posterCode")
    @Expose
    private String posterCode;

    /**
     * This type comes from the getuserbookings response package, so changes there affect this
     * model too.
     */
    @SerializedName("resourceRule")
    @Expose
    private ResourceRule resourceRule;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;

    /**
     * A nullable Boolean, like approachable. Null is not the same as false, and unboxing null
     * throws NullPointerException.
     */
    @SerializedName("visible")
    @Expose
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
    }

    public Building getBuilding() {
        return building;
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

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPosterCode() {
        return posterCode;
    }

    /**
     * Returns the ResourceRule instance stored here, not a copy.
     */
    public ResourceRule getResourceRule() {
        return resourceRule;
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

    public void setBuilding(Building building) {
        this.building = building;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    /**
     * The argument must be the getuserbookings ResourceRule type imported above.
     */
    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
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
