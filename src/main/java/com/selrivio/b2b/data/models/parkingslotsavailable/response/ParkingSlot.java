/*
 * Models one parking slot from an availability response and exposes it through the ResourceInfo
 * interface. Most fields are filled by Gson from their annotated JSON keys, while the assigned
 * contact, ceded flag and selection carry no annotations and are set by callers. Two values are
 * derived on demand: the floor is looked up from the application-wide cache by floorId and then
 * kept in the field, and the subcategory is resolved from subcategoryId on every call. Several
 * interface members have no backing state here and return null or do nothing.
 */
package com.selrivio.b2b.data.models.parkingslotsavailable.response;

import app.util.BookingUtils;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.ResourceInfo;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlot implements ResourceInfo {
    @SerializedName("approachable")
    @Expose
    private Boolean approachable;

    private UserInfo assignedContact;

    /**
     * Boxed Double read straight from JSON; it stays null when the response omits costPerHour.
     */
    @SerializedName("costPerHour")
    @Expose
    private Double costPerHour;

    @SerializedName("covered")
    @Expose
    private Boolean covered;

    /**
     * Starts false because Gson creates instances through the implicit no-arg constructor, so this
     * default holds until something writes over it.
     */
    private Boolean isCeded = false;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("electricCharger")
    @Expose
    private Boolean electricCharger;

    @SerializedName("electricChargerExternalUrl")
    @Expose
    private String electricChargerExternalUrl;

    @SerializedName("externalSyncEmail")
    @Expose
    private String externalSyncEmail;

    @SerializedName("externalSyncId")
    @Expose
    private String externalSyncId;

    /**
     * Parsed from the fixedParkingSlots JSON array; it is null, not an empty list, when the key is
     * absent.
     */
    @SerializedName("fixedParkingSlots")
    @Expose
    private List<FixedParkingSlot> fixedParkingSlots;

    /**
     * Comes from the floor JSON key or from setFloor, or is filled lazily by getFloor from the
     * cache.
     */
    @SerializedName("floor")
    @Expose
    private Floor floor;

    @SerializedName("floorId")
    @Expose
    private String floorId;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;

    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;

    @SerializedName("mapCoordinates")
    @Expose
    private MapCoordinates mapCoordinates;

    @SerializedName("massiveLoadId")
    @Expose
    private String massiveLoadId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("organizationId")
    @Expose
    private String organizationId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("posterCode")
    @Expose
    private String posterCode;

    @SerializedName("posterImageId")
    @Expose
    private String posterImageId;

    @SerializedName("resourceRuleId")
    @Expose
    private String resourceRuleId;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("subcategoryId")
    @Expose
    private String subcategoryId;

    @SerializedName("visible")
    @Expose
    private Boolean visible;

    /**
     * Backs both getSelected and isSelected, so the two always report the same value.
     */
    private Boolean selected = false;

    @Override
    public Boolean getApproachable() {
        return approachable;
    }

    @Override
    public UserInfo getAssignedContact() {
        return this.assignedContact;
    }

    public Boolean getCeded() {
        return isCeded;
    }

    @Override
    public Double getCostPerHour() {
        return costPerHour;
    }

    public Boolean getCovered() {
        return covered;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Boolean getElectricCharger() {
        return electricCharger;
    }

    public String getElectricChargerExternalUrl() {
        return electricChargerExternalUrl;
    }

    public Object getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public Object getExternalSyncId() {
        return externalSyncId;
    }

    public List<FixedParkingSlot> getFixedParkingSlots() {
        return fixedParkingSlots;
    }

    /**
     * Returns the parsed or previously set floor when there is one; otherwise it looks up floorId
     * in GlobalApplication.cachedBuildingsById and stores any hit in the field. If that map is
     * null or has no entry for floorId, the field stays null and the lookup runs again on the next
     * call, so a floor added to the cache later is still picked up.
     */
    @Override
    public Floor getFloor() {
        if (floor == null) {
            HashMap<String, Floor> floorsById = GlobalApplication.cachedBuildingsById;
            floor = floorsById != null ? floorsById.get(getFloorId()) : null;
        }

        return floor;
    }

    /**
     * Key used for the lazy floor lookup in getFloor.
     */
    public String getFloorId() {
        return floorId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public String getMassiveLoadId() {
        return massiveLoadId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getPosterCode() {
        return posterCode;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public Object getResourceRuleId() {
        return resourceRuleId;
    }

    /**
     * Always null, because a slot keeps no Result list and setResult discards its argument.
     */
    @Override
    public List<Result> getResult() {
        return null;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Not stored: each call resolves subcategoryId through BookingUtils.getSubcategoryById, so
     * changing the subcategory means calling setSubcategoryId.
     */
    @Override
    public Subcategory getSubcategory() {
        return BookingUtils.getSubcategoryById(getSubcategoryId());
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    @Override
    public Boolean getVisible() {
        return visible;
    }

    /**
     * Always null, and setManualSelected stores nothing, so manual selection is not tracked for
     * slots.
     */
    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public Boolean isSelected() {
        return selected;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {
        this.assignedContact = assignedContact;
    }

    /**
     * Writes isCeded directly; getCeded then returns whatever was passed, including null.
     */
    public void setCeded(Boolean ceded) {
        isCeded = ceded;
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setCovered(Boolean covered) {
        this.covered = covered;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setExternalSyncId(String externalSyncId) {
        this.externalSyncId = externalSyncId;
    }

    public void setFixedParkingSlots(List<FixedParkingSlot> fixedParkingSlots) {
        this.fixedParkingSlots = fixedParkingSlots;
    }

    /**
     * A non-null floor set here makes getFloor skip the cache lookup, while setting null lets the
     * next getFloor call look it up again.
     */
    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setMassiveLoadId(String massiveLoadId) {
        this.massiveLoadId = massiveLoadId;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public void setResourceRuleId(String resourceRuleId) {
        this.resourceRuleId = resourceRuleId;
    }

    @Override
    public void setResult(List<Result> result) {
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Ignores its argument, because the subcategory is always derived from subcategoryId.
     */
    public void setSubcategory(Subcategory subcategory) {
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
