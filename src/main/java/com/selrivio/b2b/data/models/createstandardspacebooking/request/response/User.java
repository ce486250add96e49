/*
 * Response model for a user record, with profile strings, ids and three Boolean flags, all
 * nullable and each written through its own setter. Its fields are Organizer's minus image, and
 * Creator's minus image, type and webRoleId, so any mapping between these classes must handle
 * those gaps. Nothing is derived or validated here.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class User {

    /**
     * A nullable Boolean. Null means the value was absent or never set, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("acceptedVelrazoPolicy")
    @Expose
    private Boolean acceptedVelrazoPolicy;

    @SerializedName("acceptedCustomPolicy")
    @Expose
    private Boolean acceptedCustomPolicy;

    @SerializedName("canBeSearched")
    @Expose
    private Boolean canBeSearched;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * An opaque string. No link to any booking's organizerId or createdBy is kept here.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Only the id string is held.
     */
    @SerializedName("mobileRoleId")
    @Expose
    private String mobileRoleId;

    /**
     * Name and surname are separate fields; nothing here joins them into a display name.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("organizationId")
    @Expose
    private String organizationId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("surname")
    @Expose
    private String surname;

    /**
     * Stored as received, with no parsing or validation of the zone.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * Kept as a plain string with no format check.
     */
    @SerializedName("upn")
    @Expose
    private String upn;

    @SerializedName("userRuleId")
    @Expose
    private String userRuleId;

    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    /**
     * Returns the wrapper unchanged, so it may be null.
     */
    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileRoleId() {
        return mobileRoleId;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getStatus() {
        return status;
    }

    public String getSurname() {
        return surname;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUpn() {
        return upn;
    }

    public String getUserRuleId() {
        return userRuleId;
    }

    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    /**
     * Accepts null, which resets the flag to unset.
     */
    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileRoleId(String mobileRoleId) {
        this.mobileRoleId = mobileRoleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public void setUserRuleId(String userRuleId) {
        this.userRuleId = userRuleId;
    }
}
