/*
 * Response model describing the user who created a booking, reached through Booking's creator
 * field. It holds profile strings, three Boolean flags and several id strings, all nullable and
 * each set on its own through setters. Compared with Organizer and User in this package, it also
 * carries type and webRoleId. Unlike User, it carries image. So the three classes cannot be
 * swapped for one another even where their field names overlap.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Creator {

    /**
     * A Boolean wrapper, so null, true and false are all possible. Check for null before unboxing
     * it into a boolean condition.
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
     * Kept as an opaque string. Nothing here ties it to Booking's createdBy or lastModifiedBy
     * strings.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stored as a string; no format is checked here.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("mobileRoleId")
    @Expose
    private String mobileRoleId;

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
     * A free-form string; the zone is not parsed or validated here.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * Among the three person models in this package, only Creator has this field.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("upn")
    @Expose
    private String upn;

    @SerializedName("userRuleId")
    @Expose
    private String userRuleId;

    /**
     * Like type, this field is absent from Organizer and User, so copying a Creator into either of
     * them drops it.
     */
    @SerializedName("webRoleId")
    @Expose
    private String webRoleId;

    /**
     * Returns the wrapper as stored, which may be null.
     */
    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getType() {
        return type;
    }

    public String getUpn() {
        return upn;
    }

    public String getUserRuleId() {
        return userRuleId;
    }

    public String getWebRoleId() {
        return webRoleId;
    }

    /**
     * Accepts null, which clears the flag back to its unset state.
     */
    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public void setUserRuleId(String userRuleId) {
        this.userRuleId = userRuleId;
    }

    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }
}
