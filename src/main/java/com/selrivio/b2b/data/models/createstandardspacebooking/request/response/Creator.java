/*
 * Response model describing the user who created a booking, reached through Booking's creator
 * field. It holds profile strings, three Boolean flags and several id strings, all nullable and
 * each set on its own through setters. Compared with Organizer and User in this package, it also
 * carries type and webRoleId. Unlike User, it carries image. So the three classes cannot be
 * swapped for one another even where their field names overlap.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Creator {

    /**
     * A Boolean wrapper, so null, true and false are all possible. Check for null before unboxing
     * it into a boolean condition.
     */
    @c_2("acceptedVelrazoPolicy")
    @a_2
    private Boolean acceptedVelrazoPolicy;

    @c_2("acceptedCustomPolicy")
    @a_2
    private Boolean acceptedCustomPolicy;

    @c_2("canBeSearched")
    @a_2
    private Boolean canBeSearched;

    @c_2("email")
    @a_2
    private String email;

    /**
     * Kept as an opaque string. Nothing here ties it to Booking's createdBy or lastModifiedBy
     * strings.
     */
    @c_2("id")
    @a_2
    private String id;

    /**
     * Stored as a string; no format is checked here.
     */
    @c_2("image")
    @a_2
    private String image;

    @c_2("language")
    @a_2
    private String language;

    @c_2("mobileRoleId")
    @a_2
    private String mobileRoleId;

    @c_2("name")
    @a_2
    private String name;

    @c_2("organizationId")
    @a_2
    private String organizationId;

    @c_2("status")
    @a_2
    private String status;

    @c_2("surname")
    @a_2
    private String surname;

    /**
     * A free-form string; the zone is not parsed or validated here.
     */
    @c_2("timezone")
    @a_2
    private String timezone;

    /**
     * Among the three person models in this package, only Creator has this field.
     */
    @c_2("type")
    @a_2
    private String type;

    @c_2("upn")
    @a_2
    private String upn;

    @c_2("userRuleId")
    @a_2
    private String userRuleId;

    /**
     * Like type, this field is absent from Organizer and User, so copying a Creator into either of
     * them drops it.
     */
    @c_2("webRoleId")
    @a_2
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
