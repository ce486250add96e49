/*
 * Models a bookable resource as it arrives inside a user-bookings response, filled by Gson from
 * the JSON keys named in @SerializedName. It implements BookingResource, so booking code can read
 * it through that interface. Its rule object, map coordinates, floor, subcategory, building and
 * feature list are separate model classes; floor, building and features come from the
 * userresources response package, and subcategory comes from the getresourceswithaccess one.
 * convertResource_ToResource maps it field by field onto the sibling Resource model for code that
 * expects that type.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import app.booking.BookingResource;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource_ implements BookingResource {


    @Expose
    @SerializedName("approachable")
    private Boolean approachable;

    @Expose
    @SerializedName("capacity")
    private Integer capacity;

    /**
     * Double wrapper: null when the response has no price, so callers doing arithmetic on it must
     * check for null first.
     */
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;

    @Expose
    @SerializedName("electricCharger")
    private Boolean electricCharger;

    @Expose
    @SerializedName("electricChargerExternalUrl")
    private String electricChargerExternalUrl;

    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;

    /**
     * Stays null when the key is missing, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @Expose
    @SerializedName("features")
    private List<Feature> features = null;

    /**
     * Fully qualified Floor from the userresources response package, and getFloor and setFloor use
     * this same type.
     */
    @Expose
    @SerializedName("floor")
    private com.selrivio.b2b.data.models.userresources.response.Floor floor;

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
     * Subcategory type taken from the getresourceswithaccess response package, not from this one.
     */
    @Expose
    @SerializedName("subcategory")
    private com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory;

    /**
     * Null when the response omits it, so callers reading its limits must check it before use.
     */
    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;

    @Expose
    @SerializedName("visible")
    private Boolean visible;

    @Expose
    @SerializedName("building")
    private Building building;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Creates a new Resource and passes each of this class's 18 fields, through its own getters,
     * to the matching setter. No null checks are made, so a value missing from the JSON reaches
     * the Resource as null. A field added to this class must also be added here, or the conversion
     * will drop it.
     */
    public Resource convertResource_ToResource() {
        Resource resource = new Resource();

        resource.setId(this.getId());
        resource.setName(this.getName());
        resource.setPosterCode(this.getPosterCode());
        resource.setPhone(this.getPhone());
        resource.setMapCoordinates(this.getMapCoordinates());
        resource.setApproachable(this.getApproachable());
        resource.setFloor(this.getFloor());
        resource.setSubcategory(this.getSubcategory());
        resource.setResourceRule(this.getResourceRule());
        resource.setVisible(this.getVisible());
        resource.setCapacity(this.getCapacity());
        resource.setFeatures(this.getFeatures());
        resource.setExternalSyncEmail(this.getExternalSyncEmail());
        resource.setImage(this.getImage());
        resource.setCostPerHour(this.getCostPerHour());
        resource.setElectricCharger(this.getElectricCharger());
        resource.setElectricChargerExternalUrl(this.getElectricChargerExternalUrl());
        resource.setBuilding(this.getBuilding());

        return resource;
    }

    /**
     * No-argument constructor that Gson can use before filling the fields.
     */
    public Resource_() {
    }
    public Boolean getApproachable() {
        return approachable;
    }

    @Override
    public Building getBuilding() {
        return building;
    }

    @Override
    public Integer getCapacity() {
        return capacity;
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

    public List<Feature> getFeatures() {
        return features;
    }

    @Override
    public com.selrivio.b2b.data.models.userresources.response.Floor getFloor() {
        return floor;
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
        return mapCoordinates;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getPosterCode() {
        return posterCode;
    }

    @Override
    public ResourceRule getResourceRule() {
        return resourceRule;
    }

    @Override
    public com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory getSubcategory() {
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

    @Override
    public void setFloor(com.selrivio.b2b.data.models.userresources.response.Floor floor) {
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

    @Override
    public void setSubcategory(com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Fills the ten identifying and rule fields. Capacity, costPerHour, both electric-charger
     * fields, externalSyncEmail, features, building and image stay null.
     */
    public Resource_(String id, String name, String posterCode, String phone, MapCoordinates mapCoordinates, Boolean approachable, com.selrivio.b2b.data.models.userresources.response.Floor floor, com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory, ResourceRule resourceRule, Boolean visible) {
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
    }
}
