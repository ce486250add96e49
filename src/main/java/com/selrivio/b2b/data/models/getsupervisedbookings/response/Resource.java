/*
 * Full description of a resource inside an assignation: identity and name, floor, map position,
 * features, rule, phone, external sync email, subcategory and visibility flags. Each member is a
 * getter or setter over one field with no logic, so values come back exactly as stored, including
 * null. Types come from several packages: Floor from this one, MapCoordinates and ResourceRule
 * from the user-bookings models, Feature from the user-resources models and Subcategory from the
 * getresourceswithaccess models.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import java.util.List;

import o9.a_2;
import o9.c_2;

/**
 * Marked with androidx Keep, so code shrinking does not remove it.
 */
@Keep
public class Resource {

    @a_2
    @c_2("approachable")
    private Boolean approachable;

    @a_2
    @c_2("externalSyncEmail")
    private String externalSyncEmail;

    @a_2
    @c_2("features")
    private List<Feature> features;

    @a_2
    @c_2("floor")
    private Floor floor;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("phone")
    private String phone;

    @a_2
    @c_2("posterCode")
    private String posterCode;

    @a_2
    @c_2("resourceRule")
    private ResourceRule resourceRule;

    @a_2
    @c_2("subcategory")
    private com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory subcategory;

    @a_2
    @c_2("visible")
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
