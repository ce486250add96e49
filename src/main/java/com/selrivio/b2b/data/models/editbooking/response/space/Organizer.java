/*
 * Describes the organizer of a booking in the edit-booking response, with the same JSON keys as
 * Creator: id, name, surname, alias, email, phone, organization, department, userRule and
 * mobileRole. The four nested values use the underscore-suffixed classes rather than the ones
 * Creator uses, so the two types are not interchangeable even though their JSON looks alike. Gson
 * builds an instance through the no-arg constructor and leaves as null any field whose key is
 * missing.
 */
package com.selrivio.b2b.data.models.editbooking.response.space;

import com.selrivio.b2b.data.models.user.response.UserRule_;

import com.selrivio.b2b.data.models.user.response.Organization_;

import com.selrivio.b2b.data.models.user.response.MobileRole_;

import com.selrivio.b2b.data.models.user.response.Department_;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    /**
     * Kept as a plain String; the model validates none of its fields, so empty or malformed values
     * pass straight through from the JSON.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("surname")
    @Expose
    private String surname;

    @SerializedName("alias")
    @Expose
    private String alias;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Declared as Organization_ rather than Organization, so the JSON under this key is read with
     * that class's fields, and an Organization taken from a Creator cannot be assigned here.
     */
    @SerializedName("organization")
    @Expose
    private Organization_ organization;

    @SerializedName("department")
    @Expose
    private Department_ department;

    @SerializedName("userRule")
    @Expose
    private UserRule_ userRule;

    @SerializedName("mobileRole")
    @Expose
    private MobileRole_ mobileRole;

    public Organizer() {
    }

    /**
     * Fills all ten fields by position; the six leading String parameters give no compile-time
     * guard against passing them in the wrong order.
     */
    public Organizer(String id, String name, String surname, String alias, String email, String phone, Organization_ organization, Department_ department, UserRule_ userRule, MobileRole_ mobileRole) {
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

    public Organization_ getOrganization() {
        return organization;
    }

    public void setOrganization(Organization_ organization) {
        this.organization = organization;
    }

    public Department_ getDepartment() {
        return department;
    }

    public void setDepartment(Department_ department) {
        this.department = department;
    }

    public UserRule_ getUserRule() {
        return userRule;
    }

    public void setUserRule(UserRule_ userRule) {
        this.userRule = userRule;
    }

    public MobileRole_ getMobileRole() {
        return mobileRole;
    }

    public void setMobileRole(MobileRole_ mobileRole) {
        this.mobileRole = mobileRole;
    }

}
