/*
 * Response model for the user in the auth token reply, grouping identity and contact strings with
 * nested Organization, Department, UserRule and MobileRole objects, a searchability flag and a
 * NotificationConfig from the user response package. Values arrive either through the JSON keys on
 * each field or through the all-arguments constructor. Every getter returns the stored reference
 * itself, so changes made to a nested object are seen by every holder of this User.
 */
package com.selrivio.b2b.data.models.getauthtoken.response;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import com.selrivio.b2b.data.models.user.response.Department;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.NotificationConfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class User {

    /**
     * Kept as a plain string; nothing here checks that it is present or unique.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("surname")
    private String surname;
    @Expose
    @SerializedName("alias")
    private String alias;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("organization")
    private Organization organization;
    @Expose
    @SerializedName("department")
    private Department department;
    @Expose
    @SerializedName("userRule")
    private UserRule userRule;
    @Expose
    @SerializedName("mobileRole")
    private MobileRole mobileRole;
    /**
     * Boxed Boolean that is null when the key is absent, so it has three states rather than two.
     */
    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;
    @Expose
    @SerializedName("notificationConfig")
    private NotificationConfig notificationConfig;

    /**
     * Leaves every field null, so a User built this way returns null from all getters until
     * setters or deserialization fill it.
     */
    public User() {
    }

    /**
     * Assigns all twelve fields in declaration order without null checks, so a null argument
     * surfaces only when a caller later reads that field.
     */
    public User(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole, Boolean canBeSearched, NotificationConfig notificationConfig) {
        super();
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
        this.canBeSearched = canBeSearched;
        this.notificationConfig = notificationConfig;
    }

    public String getAlias() {
        return alias;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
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

    /**
     * Returns the same NotificationConfig instance that was stored, not a copy.
     */
    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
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

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setDepartment(Department department) {
        this.department = department;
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

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }

}
