/*
 * Holds a user's identity, contact details, organization, department, rule, role, search
 * visibility and notification settings as one mutable bean. Each field is marked ExposeField with
 * a JsonFieldName equal to its own Java name, and @Keep stops code shrinking from removing the
 * class. Instances come either from the empty constructor followed by setters or from the
 * all-fields constructor.
 */
package com.selrivio.b2b.application.global.domain.models;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.Department;
import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.NotificationConfig;
import com.selrivio.b2b.data.models.user.response.Organization;
import com.selrivio.b2b.data.models.user.response.UserRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class User {

    /**
     * No field is checked or given a default, so any getter may return null.
     */
    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "surname")
    private String surname;

    @Expose
    @SerializedName(value = "alias")
    private String alias;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "phone")
    private String phone;

    /**
     * Nested objects are stored by reference and never copied by the constructor, setters or
     * getters, so changing a returned Organization, Department, UserRule, MobileRole or
     * NotificationConfig changes what this User holds.
     */
    @Expose
    @SerializedName(value = "organization")
    private Organization organization;

    @Expose
    @SerializedName(value = "department")
    private Department department;

    @Expose
    @SerializedName(value = "userRule")
    private UserRule userRule;

    @Expose
    @SerializedName(value = "mobileRole")
    private MobileRole mobileRole;

    /**
     * A boxed Boolean: null means unset, and unboxing it in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName(value = "canBeSearched")
    private Boolean canBeSearched;

    @Expose
    @SerializedName(value = "notificationConfig")
    private NotificationConfig notificationConfig;

    /**
     * Every field stays null until a setter fills it.
     */
    public User(){

    }

    public String getAlias() {
        return this.alias;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public Department getDepartment() {
        return this.department;
    }

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    public MobileRole getMobileRole() {
        return this.mobileRole;
    }

    public String getName() {
        return this.name;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public Organization getOrganization() {
        return this.organization;
    }

    public String getPhone() {
        return phone;
    }

    public String getSurname() {
        return this.surname;
    }

    public UserRule getUserRule() {
        return this.userRule;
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

    /**
     * Takes all twelve fields in declaration order with no validation. The six leading String
     * arguments (id, name, surname, alias, email, phone) are easy to swap, so callers must match
     * them by position.
     */
    public User(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole, Boolean canBeSearched, NotificationConfig notificationConfig) {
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
}
