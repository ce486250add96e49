/*
 * Represents one bookable resource as Gson reads it from a by-floor listing, exposed through the
 * ResourceInfo interface. Most members store or return mapped JSON fields, while two methods build
 * display text. getCompleteTextFeatures joins feature names, and getCompleteTextLocation looks up
 * the resource's floor and building in application-wide maps on GlobalApplication, returning an
 * empty string when a map or lookup comes back null. The results list carries no Gson annotations
 * and is attached through setResult.
 */
package com.selrivio.b2b.data.models.getresourcesbyfloor;

import com.selrivio.b2b.data.models.userresources.response.Group;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.ResourceInfo;
import logging.ErrorLogger;
import helpers.ActivityDialogHelper;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource implements ResourceInfo {

    /**
     * Boxed Boolean, so it is null when the JSON omits the key.
     */
    @Expose
    @SerializedName("approachable")
    private Boolean approachable;
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("externalSyncEmail")
    private String externalSyncEmail;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("group")
    private Group group;
    /**
     * Primitive, so it defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("hasReservables")
    private boolean hasReservables;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Public as well as exposed, so callers can read or change it without the accessors.
     */
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("resourceRule")
    private ResourceRule resourceRule;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    public Boolean isSelected;
    @Expose
    @SerializedName("features")
    private List<Feature> features = null;
    /**
     * Filled only through setResult in the code here.
     */
    private List<Result> results;

    @Override
    public Boolean getApproachable() {
        return approachable;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    @Override
    public UserInfo getAssignedContact() {
        return null;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {

    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    @Override
    public Double getCostPerHour() {
        return costPerHour;
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    @Override
    public Floor getFloor() {
        return floor;
    }

    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public boolean isHasReservables() {
        return hasReservables;
    }

    public void setHasReservables(boolean hasReservables) {
        this.hasReservables = hasReservables;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {

    }

    @Override
    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public ResourceRule getResourceRule() {
        return resourceRule;
    }

    public void setResourceRule(ResourceRule resourceRule) {
        this.resourceRule = resourceRule;
    }

    @Override
    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    @Override
    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public Boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {

    }

    @Override
    public List<Result> getResult() {
        return results;
    }

    @Override
    public void setResult(List<Result> results) {
        this.results = results;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    /**
     * Starts from an empty string and, for each feature, appends its name plus a ", " separator
     * through ErrorLogger's builder, so features "Wifi" and "Screen" give "Wifi, Screen, " before
     * the trim below. With a null features list the loop and trim are skipped and "" is returned.
     */
    public String getCompleteTextFeatures() {
        String text = "";
        if (getFeatures() != null) {
            for (Feature feature : getFeatures()) {
                text = ErrorLogger.newBuilder(text).append(feature.getName()).append(", ").toString();
            }
            // drop the trailing ", "
            text = ErrorLogger.trimEnd(2, 0, text);
        }
        return text;
    }

    /**
     * Shorthand that always includes the poster code.
     */
    public String getCompleteTextLocation() {
        return getCompleteTextLocation(true);
    }

    /**
     * Reads two static maps from GlobalApplication at call time, so they must have been filled
     * beforehand; either one being null gives "". getFloor() must be non-null because its id is
     * read without a check, and includePosterCode must be non-null because it is unboxed below.
     */
    public String getCompleteTextLocation(Boolean includePosterCode) {
        HashMap<String, Floor> map = GlobalApplication.cachedBuildingsById;
        HashMap<String, Building> buildingMap = GlobalApplication.buildings;

        if (map == null || buildingMap == null)
            return "";

        // The map is keyed by floor id and yields the cached Floor, whose name is used in place of
        // the one on this resource.
        Floor floor = map.get(getFloor().getId());

        if (floor == null)
            return "";

        // findBuilding's result is cast to Building, and a null result ends the method with "".
        Building building = (Building) ActivityDialogHelper.findBuilding(floor, buildingMap);

        if (building == null)
            return "";

        // Produces the building and floor names joined by ", ", such as "North, Level 2".
        String text = building.getName() + ", " + floor.getName();

        if (includePosterCode)
            text = ErrorLogger.newBuilder(text, ", ").append(getPosterCode()).toString();

        return text;
    }
}
