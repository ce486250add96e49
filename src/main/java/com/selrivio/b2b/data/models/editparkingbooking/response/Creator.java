/*
 * Gson model for the user who created an edited parking booking. It holds identity fields, status
 * and language, plus the nested MobileRole, Organization and UserRule objects taken from the user
 * response models. EditParkingBookingResponse holds it in its creator field. The class is
 * package-private, so only code in this package can name the type, even though
 * EditParkingBookingResponse's public getter hands instances out.
 */
package com.selrivio.b2b.data.models.editparkingbooking.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.user.response.Organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class Creator {

    @Expose
    @SerializedName("alias")
    private String alias;

    /**
     * Boxed Boolean: it is null when the key is absent, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Nested objects are parsed in the same Gson pass. An absent or null key leaves the reference
     * null, so chained calls such as getMobileRole() followed by a getter need a null check first.
     */
    @Expose
    @SerializedName("mobileRole")
    private MobileRole mobileRole;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("organization")
    private Organization organization;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("surname")
    private String surname;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("upn")
    private String upn;

    @Expose
    @SerializedName("userLanguage")
    private String userLanguage;

    @Expose
    @SerializedName("userRule")
    private UserRule userRule;

    /**
     * Public no-argument constructor that Gson can call when deserializing. Every field starts
     * null, and only keys present in the JSON are filled in.
     */
    public Creator() {
    }

    public String getAlias() {
        return alias;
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

    public String getUserLanguage() {
        return userLanguage;
    }

    public UserRule getUserRule() {
        return userRule;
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

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }
}
