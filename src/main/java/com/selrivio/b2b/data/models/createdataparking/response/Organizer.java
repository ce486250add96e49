package com.selrivio.b2b.data.models.createdataparking.response;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class Organizer {

    @ExposeField @JsonFieldName("alias") private String alias;
    @ExposeField @JsonFieldName("canBeSearched") private Boolean canBeSearched;
    @ExposeField @JsonFieldName("email") private String email;
    @ExposeField @JsonFieldName("id") private String id;
    @ExposeField @JsonFieldName("image") private String image;
    @ExposeField @JsonFieldName("mobileRole") private MobileRole_ mobileRole;
    @ExposeField @JsonFieldName("name") private String name;
    @ExposeField @JsonFieldName("organization") private Organization_ organization;
    @ExposeField @JsonFieldName("surname") private String surname;
    @ExposeField @JsonFieldName("userRule") private UserRule_ userRule;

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
