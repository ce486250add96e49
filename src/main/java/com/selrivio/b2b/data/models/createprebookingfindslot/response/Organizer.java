/*
 * Describes the organizer of a booking, filled by Gson from the organizer key of a response
 * Booking. Its keys and types match Creator in this package field for field, yet the two are
 * distinct classes, so a change to one must be copied to the other if both are to parse the same
 * JSON. Nested mobile role, organization and user rule objects come from the user response
 * package.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * Nullable Boolean; a missing key leaves it null rather than false.
     */
    @SerializedName("canBeSearched")
    @Expose
    private Boolean canBeSearched;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * String id taken as-is from the JSON, or null when absent.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mobileRole")
    @Expose
    private MobileRole mobileRole;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("organization")
    @Expose
    private Organization organization;
    @SerializedName("surname")
    @Expose
    private String surname;
    /**
     * UserRule, like MobileRole and Organization, is parsed with the user response package's own
     * mapping and is null when its key is absent.
     */
    @SerializedName("userRule")
    @Expose
    private UserRule userRule;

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

    public String getSurname() {
        return surname;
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

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }
}
