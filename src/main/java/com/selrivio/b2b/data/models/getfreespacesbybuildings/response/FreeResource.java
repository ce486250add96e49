/*
 * Gson model of one free space in the buildings search response, also usable wherever a
 * ResourceInfo is expected. Gson fills the annotated fields from the JSON, the app reads them
 * through the interface getters, and the results list is attached afterwards through setResult. An
 * instance can also be built by chaining with-methods, each of which sets one field and returns
 * the same object. Several fields use types from other model packages rather than the
 * MapCoordinates and Subcategory classes that sit beside this one.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.response;

import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;

import com.selrivio.b2b.data.models.userresources.response.Group;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.userresources.response.Group;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import app.booking.ResourceInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeResource implements ResourceInfo {

    /**
     * Boxed, so it is null when the key is absent; callers that unbox it must check for null
     * first.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    /**
     * Null when the response omits capacity.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    /**
     * Returned through the ResourceInfo getter as a boxed Double; null when no cost is sent.
     */
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;
    /**
     * Uses the Floor type of the userresources response package.
     */
    @Expose
    @SerializedName("floor")
    private com.selrivio.b2b.data.models.userresources.response.Floor floor;
    @Expose
    @SerializedName("group")
    private Group group;
    /**
     * Primitive: a missing key leaves it false, so absence and an explicit false look the same to
     * callers.
     */
    @Expose
    @SerializedName("hasReservables")
    private boolean hasReservables;
    /**
     * Also settable through the ResourceInfo setId, so code that holds only the interface can
     * change the identifier.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Typed with the getuserbookings MapCoordinates, not the MapCoordinates class in this package,
     * so the two cannot be swapped for each other.
     */
    @Expose
    @SerializedName("mapCoordinates")
    private com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates mapCoordinates;
    /**
     * Written by the interface setter and by withName alike; both change this same field.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;

    private List<Result> results;

    /**
     * Kept as a raw string; this class does not check its value.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Typed with the getresourceswithaccess Subcategory, not the Subcategory class in this
     * package.
     */
    @Expose
    @SerializedName("subcategory")
    private com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory;
    @Expose
    @SerializedName("visible")
    private Boolean visible;

    /**
     * @return
     * The approachable
     */
    @Override
    public Boolean getApproachable() {
        return approachable;
    }

    /**
     * @param approachable
     * The approachable
     */
    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {

    }

    @Override
    public UserInfo getAssignedContact() {
        return null;
    }

    /**
     * @return
     * The capacity
     */
    public Integer getCapacity() {
        return capacity;
    }

    /**
     * @param capacity
     * The capacity
     */
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    /**
     * @return
     * The costPerHour
     */
    @Override
    public Double getCostPerHour() {
        // May return null, so arithmetic on the result needs a null check before unboxing.
        return costPerHour;
    }

    /**
     * @param costPerHour
     * The costPerHour
     */
    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    /**
     * @return
     * The externalSyncEmail
     */
    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    /**
     * @param externalSyncEmail
     * The externalSyncEmail
     */
    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    /**
     * @return
     * The floor
     */
    @Override
    public com.selrivio.b2b.data.models.userresources.response.Floor getFloor() {
        return floor;
    }

    /**
     * @param floor
     * The floor
     */
    @Override
    public void setFloor(com.selrivio.b2b.data.models.userresources.response.Floor floor) {
        this.floor = floor;
    }

    /**
     * @return
     * The group
     */
    public Group getGroup() {
        return group;
    }

    /**
     * @param group
     * The group
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * @return
     * The hasReservables
     */
    public boolean isHasReservables() {
        // Bean-style accessor for the primitive flag; Gson does not call it and reads the field
        // directly.
        return hasReservables;
    }

    /**
     * @param hasReservables
     * The hasReservables
     */
    public void setHasReservables(boolean hasReservables) {
        this.hasReservables = hasReservables;
    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {

    }

    /**
     * @return
     * The id
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return
     * The image
     */
    @Override
    public String getImage() {
        return image;
    }

    /**
     * @param image
     * The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return
     * The mapCoordinates
     */
    @Override
    public com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    /**
     * @param mapCoordinates
     * The mapCoordinates
     */
    @Override
    public void setMapCoordinates(com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    /**
     * @return
     * The name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param name
     * The name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }


    /**
     * @return
     * The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone
     * The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return
     * The posterCode
     */
    @Override
    public String getPosterCode() {
        return posterCode;
    }

    /**
     * @param posterCode
     * The posterCode
     */
    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    /**
     * @return
     * The resourceRule
     */
    public ResourceRule getResourceRule() {
        return resourceRule;
    }

    /**
     * @param resourceRule
     * The resourceRule
     */
    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    @Override
    public List<Result> getResult() {
        // Returns the very list passed to setResult, so changes made through it show up in this
        // object.
        return results;
    }

    @Override
    public void setResult(List<Result> results) {
        // Stores the caller's list itself, not a copy.
        this.results = results;
    }

    @Override
    public Boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {

    }

    /**
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return
     * The subcategory
     */
    @Override
    public com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory getSubcategory() {
        return subcategory;
    }

    /**
     * @param subcategory
     * The subcategory
     */
    public void setSubcategory(com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * @return
     * The visible
     */
    @Override
    public Boolean getVisible() {
        return visible;
    }

    /**
     * @param visible
     * The visible
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Fluent counterpart of setApproachable; like every with-method here it returns this, so new
     * FreeResource().withId(id).withName(name) yields one object with both fields set.
     */
    public FreeResource withApproachable(Boolean approachable) {
        this.approachable = approachable;
        return this;
    }

    public FreeResource withCapacity(Integer capacity) {
        this.capacity = capacity;
        return this;
    }

    public FreeResource withFloor(com.selrivio.b2b.data.models.userresources.response.Floor floor) {
        this.floor = floor;
        return this;
    }

    public FreeResource withGroup(Group group) {
        this.group = group;
        return this;
    }

    public FreeResource withId(String id) {
        this.id = id;
        return this;
    }

    public FreeResource withMapCoordinates(com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
        return this;
    }

    public FreeResource withName(String name) {
        this.name = name;
        return this;
    }

    public FreeResource withPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public FreeResource withPosterCode(String posterCode) {
        this.posterCode = posterCode;
        return this;
    }

    public FreeResource withResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
        return this;
    }

    public FreeResource withStatus(String status) {
        this.status = status;
        return this;
    }

    public FreeResource withSubcategory(com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory) {
        this.subcategory = subcategory;
        return this;
    }

    /**
     * There is no with-method for costPerHour, externalSyncEmail, hasReservables, image or
     * results; those can only be set through their setters.
     */
    public FreeResource withVisible(Boolean visible) {
        this.visible = visible;
        return this;
    }

}
