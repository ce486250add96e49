/*
 * Holds one subcategory as exchanged with the server through Gson. Each field maps to the JSON key
 * named in its SerializedName, and the getters and setters read and write those fields directly,
 * with no checks. Only the identifier is set at construction; the other fields come from
 * deserialization or from setters. Only the shifts getter turns a missing value into a default.
 */
package com.selrivio.b2b.data.models.userresources.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keep stops R8 or ProGuard from removing or renaming the class, so Gson's reflective mapping
 * still finds its fields.
 */
@Keep
public class Subcategory {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("organization")
    private Organization organization;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("priority")
    private Integer priority;
    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;
    @Expose
    @SerializedName("hideBookings")
    private Boolean hideBookings;
    /**
     * Fixed value with no getter or setter, so the class itself never changes it and serialized
     * objects carry it whatever else is set.
     */
    @Expose
    @SerializedName("simultaneousBookingsType")
    private final String simultaneousBookingsType = "ONLY_BETWEEN_CATEGORIES";
    @Expose
    @SerializedName("features")
    private List<Feature> features = null;
    @Expose
    @SerializedName("deleteHistorial")
    private Boolean deleteHistorial;

    @Expose
    @SerializedName("shifts")
    private Boolean shifts;

    /**
     * Leaves every other field unset, so an object built here holds null for all of them until
     * setters or deserialization fill them.
     */
    public Subcategory(String id) {
        this.id = id;
    }

    /**
     * Like the other Boolean getters except getShifts, this may return null when the JSON omitted
     * the key.
     */
    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public String getCategory() {
        return category;
    }

    public Boolean getDeleteHistorial() {
        return deleteHistorial;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public Boolean getHideBookings() {
        return hideBookings;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Maps a missing or null value to false, so a subcategory whose JSON lacks "shifts" reads as
     * false rather than null, while true and false pass through unchanged.
     */
    public Boolean getShifts() {
        if (shifts != null)
            return shifts;

        return false;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeleteHistorial(Boolean deleteHistorial) {
        this.deleteHistorial = deleteHistorial;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setHideBookings(Boolean hideBookings) {
        this.hideBookings = hideBookings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Null is accepted here, and getShifts will then report false.
     */
    public void setShifts(Boolean shifts) {
        this.shifts = shifts;
    }
}
