/*
 * Holds the organizer of an item as a bean that Gson binds, with a getter and setter per field and
 * no other behaviour. It matches Creator field for field and key for key. However, it binds
 * mobileRole, organization and userRule to the MobileRole_, Organization_ and UserRule_ classes,
 * so the two classes are not interchangeable even though their JSON keys agree. Missing keys leave
 * their fields null, canBeSearched included.
 */
package com.selrivio.b2b.data.models.createdataparking.response;

import com.selrivio.b2b.data.models.user.response.UserRule_;

import com.selrivio.b2b.data.models.user.response.Organization_;

import com.selrivio.b2b.data.models.user.response.MobileRole_;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    @Expose @SerializedName("alias") private String alias;
    /**
     * A boxed Boolean, so it is null when the key is absent. Check it before unboxing.
     */
    @Expose @SerializedName("canBeSearched") private Boolean canBeSearched;
    @Expose @SerializedName("email") private String email;
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("image") private String image;
    /**
     * Bound to MobileRole_, while Creator binds this key to MobileRole.
     */
    @Expose @SerializedName("mobileRole") private MobileRole_ mobileRole;
    @Expose @SerializedName("name") private String name;
    /**
     * Bound to Organization_, not the Organization used by Creator.
     */
    @Expose @SerializedName("organization") private Organization_ organization;
    @Expose @SerializedName("surname") private String surname;
    /**
     * Bound to UserRule_, not the UserRule used by Creator.
     */
    @Expose @SerializedName("userRule") private UserRule_ userRule;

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

    public MobileRole_ getMobileRole() {
        return this.mobileRole;
    }

    public String getName() {
        return this.name;
    }

    public Organization_ getOrganization() {
        return this.organization;
    }

    public String getSurname() {
        return this.surname;
    }

    public UserRule_ getUserRule() {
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

    public void setMobileRole(MobileRole_ param) {
        this.mobileRole = param;
    }

    public void setName(String param) {
        this.name = param;
    }

    public void setOrganization(Organization_ param) {
        this.organization = param;
    }

    public void setSurname(String param) {
        this.surname = param;
    }

    public void setUserRule(UserRule_ param) {
        this.userRule = param;
    }
}
