package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import e9.a_2;
import e9.c_2;

import java.util.List;

@Keep
public class Subcategory {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("organization")
    private Organization organization;
    @a_2
    @c_2("category")
    private String category;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("priority")
    private Integer priority;
    @a_2
    @c_2("canBeSearched")
    private Boolean canBeSearched;
    @a_2
    @c_2("hideBookings")
    private Boolean hideBookings;
    /**
     * This field is final and always holds "ONLY_BETWEEN_CATEGORIES"; it has no setter, so every
     * instance carries that same value.
     */
    @a_2
    @c_2("simultaneousBookingsType")
    private final String simultaneousBookingsType = "ONLY_BETWEEN_CATEGORIES";
    @a_2
    @c_2("features")
    private List<Feature> features = null;
    @a_2
    @c_2("deleteHistorial")
    private Boolean deleteHistorial;

    @a_2
    @c_2("shifts")
    private Boolean shifts;

    /**
     * Only the id is set here; every other field stays null until a setter runs, and features
     * starts out null rather than empty.
     */
    public Subcategory(String id) {
        this.id = id;
    }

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
     * Returns false when the flag was never set or came back null, so callers never unbox a null
     * here; the other Boolean getters can still return null.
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

    public void setShifts(Boolean shifts) {
        this.shifts = shifts;
    }
}
