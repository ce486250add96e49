package com.selrivio.b2b.data.models.editbooking.response.space;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Creator {

    @JsonFieldName("id")
    @ExposeField
    private String id;

    @JsonFieldName("name")
    @ExposeField
    private String name;

    @JsonFieldName("surname")
    @ExposeField
    private String surname;

    @JsonFieldName("alias")
    @ExposeField
    private String alias;

    @JsonFieldName("email")
    @ExposeField
    private String email;

    @JsonFieldName("phone")
    @ExposeField
    private String phone;

    @JsonFieldName("organization")
    @ExposeField
    private Organization organization;

    @JsonFieldName("department")
    @ExposeField
    private Department department;

    @JsonFieldName("userRule")
    @ExposeField
    private UserRule userRule;

    @JsonFieldName("mobileRole")
    @ExposeField
    private MobileRole mobileRole;

    public Creator() {
    }

    public Creator(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.alias = alias;
        this.email = email;
        this.phone = phone;
        this.organization = organization;
        this.department = department;
        this.userRule = userRule;
        this.mobileRole = mobileRole;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public UserRule getUserRule() {
        return userRule;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }

    public MobileRole getMobileRole() {
        return mobileRole;
    }

    public void setMobileRole(MobileRole mobileRole) {
        this.mobileRole = mobileRole;
    }

}
