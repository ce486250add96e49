/*
 * Full description of a resource inside an assignation: identity and name, floor, map position,
 * features, rule, phone, external sync email, subcategory and visibility flags. Each member is a
 * getter or setter over one field with no logic, so values come back exactly as stored, including
 * null. Types come from several packages: Floor from this one, MapCoordinates and ResourceRule
 * from the user-bookings models, Feature from the user-resources models and Subcategory from the
 * getresourceswithaccess models.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marked with androidx Keep, so code shrinking does not remove it.
 */
@Keep
public class Resource {

    @Expose
    @SerializedName("approachable")
    private Boolean approachable;

    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;

    @Expose
    @SerializedName("features")
    private List<Feature> features;

    @Expose
    @SerializedName("floor")
    private Floor floor;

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
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("posterCode")
    private String posterCode;

    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;

    @Expose
    @SerializedName("subcategory")
    private com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory;

    @Expose
    @SerializedName("visible")
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public List<Feature> getFeatures() {
        return features;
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

    public ResourceRule getResourceRule() {
        return resourceRule;
    }

    public com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory getSubcategory() {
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

    public void setFeatures(List<Feature> features) {
        this.features = features;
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

    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    public void setSubcategory(com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
