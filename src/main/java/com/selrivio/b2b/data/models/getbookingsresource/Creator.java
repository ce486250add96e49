/*
 * Describes the creator attached to Booking, with nested UserRule, MobileRole and Organization
 * objects, identity and contact strings, and three boxed Boolean flags. Every reference field is
 * explicitly initialised to null, so any value the source leaves out stays null, and callers must
 * check the flags for null before unboxing them.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Creator {
    /**
     * UserRule, MobileRole and Organization resolve from this package, not from the package where
     * User refers to types with the same names, so the two sets are not interchangeable without a
     * conversion.
     */
    @Expose
    @SerializedName("userRule")
    private UserRule userRule;
    @Expose
    @SerializedName("mobileRole")
    private MobileRole mobileRole;
    @Expose
    @SerializedName("organization")
    private Organization organization;
    /**
     * type and status are free-form strings; nothing in this class limits them to a fixed set of
     * values.
     */
    @Expose
    @SerializedName("type")
    private String type = null;
    @Expose
    @SerializedName("id")
    private String id = null;
    @Expose
    @SerializedName("name")
    private String name = null;
    @Expose
    @SerializedName("surname")
    private String surname = null;
    @Expose
    @SerializedName("alias")
    private String alias = null;
    @Expose
    @SerializedName("email")
    private String email = null;
    @Expose
    @SerializedName("upn")
    private String upn = null;
    @Expose
    @SerializedName("status")
    private String status = null;
    /**
     * A separate string from the nested userRule object; each has its own setter, so nothing keeps
     * this id consistent with that object.
     */
    @Expose
    @SerializedName("userRuleId")
    private String userRuleId = null;
    /**
     * A boxed Boolean that starts null: testing it in an if or assigning it to a boolean unboxes
     * it and throws NullPointerException when no value was set.
     */
    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy = null;
    @Expose
    @SerializedName("acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy = null;
    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched = null;

    /**
     * Returns the boxed value as stored, so null means the flag was never set, which is distinct
     * from false.
     */
    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Same null rule as the policy flags: unboxing an unset value throws NullPointerException.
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

    public MobileRole getMobileRole() {
        return mobileRole;
    }

    public String getName() {
        return name;
    }

    public Organization getOrganization() {
        return organization;
    }

    public String getStatus() {
        return status;
    }

    public String getSurname() {
        return surname;
    }

    public String getType() {
        return type;
    }

    public String getUpn() {
        return upn;
    }

    public UserRule getUserRule() {
        return userRule;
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

    public void setAlias(String alias) {
        this.alias = alias;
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

    public void setMobileRole(MobileRole mobileRole) {
        this.mobileRole = mobileRole;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }

    public void setUserRuleId(String userRuleId) {
        this.userRuleId = userRuleId;
    }

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The phone shown for the person; the home screen copies it from the stored user. */
    @SerializedName("phone")
    @Expose
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
