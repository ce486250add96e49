/*
 * Holds a workstation resource as Gson maps it, with its floor, subcategory, group, rule, map
 * coordinates and image, and serves it to code that works with ResourceInfo. ResourceInfo members
 * that have no matching JSON field get fixed answers: their getters return null and their setters
 * drop the argument. getBuilding resolves the building from the floor, using the buildings map
 * held in GlobalApplication.
 */
package com.selrivio.b2b.data.models.getuserfixedworkstationslot.response;

import com.selrivio.b2b.data.models.userresources.response.Group;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.ResourceInfo;

import java.util.HashMap;
import java.util.List;

import helpers.ActivityDialogHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Workstation implements ResourceInfo {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Nested floor object; both getBuilding and getFloorId start from it.
     */
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("group")
    private Group group;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * approachable and visible are boxed Booleans, so they are null when their keys are absent.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    /**
     * Boxed, so an absent costPerHour stays null instead of becoming 0.0.
     */
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    @Expose
    @SerializedName("image")
    private String image;

    @Override
    public Boolean getApproachable() {
        return this.approachable;
    }

    /**
     * This type carries no contact, so this always returns null and setAssignedContact ignores its
     * input.
     */
    @Override
    public UserInfo getAssignedContact() {
        return null;
    }

    /**
     * The lookup runs only when the floor and the building embedded in it are both non-null;
     * otherwise the result is null. The Building returned is whatever
     * ActivityDialogHelper.findBuilding gives for that floor and GlobalApplication.buildings.
     */
    public Building getBuilding() {
        HashMap<String, Building> buildingsMap = GlobalApplication.buildings;
        Floor floor = getFloor();

        Building result = floor != null && floor.getBuilding() != null ? (Building) ActivityDialogHelper.findBuilding(floor, buildingsMap) : null;

        return result;
    }

    @Override
    public Double getCostPerHour() {
        return this.costPerHour;
    }

    /**
     * Returns the deserialized floor unchanged, or null when the payload had none.
     */
    @Override
    public Floor getFloor() {
        Floor floor = this.floor;
        if (floor == null) {
            return null;
        }

        return floor;
    }

    /**
     * Dereferences floor directly, so callers such as FixedWorkstation.getTimeTextFormated need
     * the floor to be present.
     */
    public String getFloorId() {
        return floor.getId();
    }

    public Group getGroup() {
        return group;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public MapCoordinates getMapCoordinates() {
        return this.mapCoordinates;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Always null; setPhone discards its argument, so a phone number is never kept on this type.
     */
    public String getPhone() {
        return null;
    }

    @Override
    public String getPosterCode() {
        return this.posterCode;
    }

    public ResourceRule getResourceRule() {
        return this.resourceRule;
    }

    /**
     * Availability results and the two selection flags are not stored: their getters answer null
     * and their setters are no-ops.
     */
    @Override
    public List<Result> getResult() {
        return null;
    }

    public String getStatus() {
        return this.status;
    }

    @Override
    public Subcategory getSubcategory() {
        return this.subcategory;
    }

    @Override
    public Boolean getVisible() {
        return this.visible;
    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public Boolean isSelected() {
        return null;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    /**
     * Of the overridden setters, only setFloor, setId, setMapCoordinates and setName store their
     * value; the other four drop their input.
     */
    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    @Override
    public void setResult(List<Result> result) {
    }

    @Override
    public void setSelected(Boolean selected) {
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
