/*
 * Person listed as organizer of a booking in a one-click booking response, with contact strings
 * and the department, organization, mobile role and user rule objects from the user response
 * models. The class is a plain Gson holder with no logic: every getter returns its field unchanged
 * and every setter overwrites it. It has the same keys and types as Creator, yet the two are
 * separate classes, so an Organizer cannot be passed where a Creator is expected.
 */
package com.selrivio.b2b.data.models.oneclickbooking.response;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import com.selrivio.b2b.data.models.user.response.Department;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("department")
    private Department department;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * id is a String; nothing here checks that it is non-empty or that it matches the creator's
     * id.
     */
    @Expose
    @SerializedName("id")
    private String id;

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
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("surname")
    private String surname;

    /**
     * userRule and mobileRole are nested objects; either one is null if its key is missing.
     */
    @Expose
    @SerializedName("userRule")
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
