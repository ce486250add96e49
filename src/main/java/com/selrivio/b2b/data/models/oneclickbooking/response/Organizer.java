package com.selrivio.b2b.data.models.oneclickbooking.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Organizer {

    @a_2
    @c_2("alias")
    private String alias;

    @a_2
    @c_2("department")
    private Department department;

    @a_2
    @c_2("email")
    private String email;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("mobileRole")
    private MobileRole mobileRole;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("organization")
    private Organization organization;

    @a_2
    @c_2("phone")
    private String phone;

    @a_2
    @c_2("surname")
    private String surname;

    @a_2
    @c_2("userRule")
    private UserRule userRule;

    public Organizer() {
    }

    public String getAlias() {
        return alias;
    }

    public Department getDepartment() {
        return department;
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

    public String getPhone() {
        return phone;
    }

    public String getSurname() {
        return surname;
    }

    public UserRule getUserRule() {
        return userRule;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public void setDepartment(final Department department) {
        this.department = department;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMobileRole(final MobileRole mobileRole) {
        this.mobileRole = mobileRole;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOrganization(final Organization organization) {
        this.organization = organization;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setSurname(final String surname) {
        this.surname = surname;
    }

    public void setUserRule(final UserRule userRule) {
        this.userRule = userRule;
    }

}
