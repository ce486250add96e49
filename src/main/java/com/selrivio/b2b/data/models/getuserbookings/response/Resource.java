/*
 * Describes a bookable resource from the bookings list as Gson reads it: identity, location
 * through floor, building and the map rectangle, rules, capacity, features, cost and charger
 * details. It implements BookingResource, so code that accepts that interface can use it, and
 * convertResourceToResource_ builds the Resource_ model that BookingInfo carries, passing on every
 * field except status. Instances come from Gson through the empty constructor, from the
 * eleven-argument constructor for the core fields or from the id-only constructor, and each leaves
 * the rest null.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.BookingResource;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource implements BookingResource {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    /**
     * Boxed Boolean, null when the key is absent; unboxing it in a condition then throws. The same
     * holds for visible and electricCharger.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    /**
     * The explicit null matches the default, so a response without features leaves the list null,
     * not empty.
     */
    @Expose
    @SerializedName("features")
    private List<Feature> features = null;
    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Boxed Double, so a resource with no cost in the JSON reports null, not 0.
     */
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("building")
    private Building building;
    @Expose
    @SerializedName("electricCharger")
    private Boolean electricCharger;
    @Expose
    @SerializedName("electricChargerExternalUrl")
    private String electricChargerExternalUrl;
    @Expose
    @SerializedName("status")
    private String status;

    public Resource() {
    }

    /**
     * Sets only the first eleven fields. features, externalSyncEmail, image, costPerHour,
     * building, electricCharger, electricChargerExternalUrl and status stay null.
     */
    public Resource(String id, String name, String posterCode, String phone, MapCoordinates mapCoordinates, Boolean approachable, Floor floor, Subcategory subcategory, ResourceRule resourceRule, Boolean visible, Integer capacity) {
        super();
        this.id = id;
        this.name = name;
        this.posterCode = posterCode;
        this.phone = phone;
        this.mapCoordinates = mapCoordinates;
        this.approachable = approachable;
        this.floor = floor;
        this.subcategory = subcategory;
        this.resourceRule = resourceRule;
        this.visible = visible;
        this.capacity = capacity;
    }

    /**
     * Reads each value through its getter and hands it to the matching setter of a fresh
     * Resource_, so a field added to both classes must also be added here. status is not passed
     * on.
     */
    public Resource_ convertResourceToResource_() {
        Resource_ newResource_ = new Resource_();
        newResource_.setId(this.getId());
        newResource_.setName(this.getName());
        newResource_.setPosterCode(this.getPosterCode());
        newResource_.setPhone(this.getPhone());
        newResource_.setMapCoordinates(this.getMapCoordinates());
        newResource_.setApproachable(this.getApproachable());
        newResource_.setFloor(this.getFloor());
        newResource_.setSubcategory(this.getSubcategory());
        newResource_.setResourceRule(this.getResourceRule());
        newResource_.setVisible(this.getVisible());
        newResource_.setCapacity(this.getCapacity());
        newResource_.setFeatures(this.getFeatures());
        newResource_.setExternalSyncEmail(this.getExternalSyncEmail());
        newResource_.setImage(this.getImage());
        newResource_.setCostPerHour(this.getCostPerHour());
        newResource_.setElectricCharger(this.getElectricCharger());
        newResource_.setElectricChargerExternalUrl(this.getElectricChargerExternalUrl());
        newResource_.setBuilding(this.getBuilding());
        return newResource_;
    }

    public Boolean getApproachable() {
        return this.approachable;
    }

    /**
     * building has no constructor parameter; it is set only by Gson or by setBuilding.
     */
    @Override
    public Building getBuilding() {
        return building;
    }

    @Override
    public Integer getCapacity() {
        return this.capacity;
    }

    @Override
    public Double getCostPerHour() {
        return costPerHour;
    }

    @Override
    public Boolean getElectricCharger() {
        return electricCharger;
    }

    @Override
    public String getElectricChargerExternalUrl() {
        return electricChargerExternalUrl;
    }

    @Override
    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    /**
     * Returns the stored list, not a copy, and null when the key was absent.
     */
    public List<Feature> getFeatures() {
        return features;
    }

    @Override
    public Floor getFloor() {
        return this.floor;
    }

    @Override
    public String getId() {
        return this.id;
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

    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getPosterCode() {
        return this.posterCode;
    }

    @Override
    public ResourceRule getResourceRule() {
        return resourceRule;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public Subcategory getSubcategory() {
        return this.subcategory;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setElectricCharger(Boolean electricCharger) {
        this.electricCharger = electricCharger;
    }

    public void setElectricChargerExternalUrl(String electricChargerExternalUrl) {
        this.electricChargerExternalUrl = electricChargerExternalUrl;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    /**
     * Marked as an override, like setMapCoordinates and setSubcategory, so code holding only a
     * BookingResource can replace the floor.
     */
    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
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

    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /** A resource given only by its id, as a booking request names it. */
    public Resource(String id) {
        // Every other field, features included, stays null, so code that reads the name, floor or
        // building of such a resource must allow for null.
        this.id = id;
    }
}
