package com.selrivio.b2b.data.models.editparkingbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.userresources.response.Organization;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
class Creator {

    @ExposeField
    @JsonFieldName("alias")
    private String alias;

    @ExposeField
    @JsonFieldName("canBeSearched")
    private Boolean canBeSearched;

    @ExposeField
    @JsonFieldName("email")
    private String email;

    @ExposeField
    @JsonFieldName("id")
    private String id;

    @ExposeField
    @JsonFieldName("mobileRole")
    private MobileRole mobileRole;

    @ExposeField
    @JsonFieldName("name")
    private String name;

    @ExposeField
    @JsonFieldName("organization")
    private Organization organization;

    @ExposeField
    @JsonFieldName("status")
    private String status;

    @ExposeField
    @JsonFieldName("surname")
    private String surname;

    @ExposeField
    @JsonFieldName("type")
    private String type;

    @ExposeField
    @JsonFieldName("upn")
    private String upn;

    @ExposeField
    @JsonFieldName("userLanguage")
    private String userLanguage;

    @ExposeField
    @JsonFieldName("userRule")
    private UserRule userRule;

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
