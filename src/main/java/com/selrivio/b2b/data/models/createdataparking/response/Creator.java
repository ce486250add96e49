/*
 * Holds the user who created an item, as a bean that Gson fills, with matching getters and setters
 * and no logic of its own. The nested mobile role, organization and user rule objects bind to the
 * MobileRole, Organization and UserRule classes from the user response package, so their JSON
 * shapes must match those classes. Every field is a reference type and stays null when its key is
 * missing from the JSON, including canBeSearched, which callers must check before unboxing it.
 */
package com.selrivio.b2b.data.models.createdataparking.response;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Creator {

    @Expose @SerializedName("alias") private String alias;
    /**
     * A boxed Boolean: null means the key was absent, which is separate from false.
     */
    @Expose @SerializedName("canBeSearched") private Boolean canBeSearched;
    @Expose @SerializedName("email") private String email;
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("image") private String image;
    /**
     * Uses the unsuffixed MobileRole. The Organizer class in this package binds the same key to
     * MobileRole_ instead.
     */
    @Expose @SerializedName("mobileRole") private MobileRole mobileRole;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("organization") private Organization organization;
    @Expose @SerializedName("surname") private String surname;
    @Expose @SerializedName("userRule") private UserRule userRule;

    public String getAlias() {
        return this.alias;
    }

    public Boolean getCanBeSearched() {
        return this.canBeSearched;
    }

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public MobileRole getMobileRole() {
        return this.mobileRole;
    }

    public String getName() {
        return this.name;
    }

    public Organization getOrganization() {
        return this.organization;
    }

    public String getSurname() {
        return this.surname;
    }

    public UserRule getUserRule() {
        return this.userRule;
    }

    public void setAlias(String param) {
        this.alias = param;
    }

    public void setCanBeSearched(Boolean param) {
        this.canBeSearched = param;
    }

    public void setEmail(String param) {
        this.email = param;
    }

    public void setId(String param) {
        this.id = param;
    }

    public void setImage(String param) {
        this.image = param;
    }

    public void setMobileRole(MobileRole param) {
        this.mobileRole = param;
    }

    public void setName(String param) {
        this.name = param;
    }

    public void setOrganization(Organization param) {
        this.organization = param;
    }

    public void setSurname(String param) {
        this.surname = param;
    }

    public void setUserRule(UserRule param) {
        this.userRule = param;
    }
}
