package com.selrivio.b2b.data.models.createdataparking.response;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class Creator {

    @ExposeField @JsonFieldName("alias") private String alias;
    @ExposeField @JsonFieldName("canBeSearched") private Boolean canBeSearched;
    @ExposeField @JsonFieldName("email") private String email;
    @ExposeField @JsonFieldName("id") private String id;
    @ExposeField @JsonFieldName("image") private String image;
    @ExposeField @JsonFieldName("mobileRole") private MobileRole mobileRole;
    @ExposeField @JsonFieldName("name") private String name;
    @ExposeField @JsonFieldName("organization") private Organization organization;
    @ExposeField @JsonFieldName("surname") private String surname;
    @ExposeField @JsonFieldName("userRule") private UserRule userRule;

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
