/*
 * Represents a person with identity and contact strings, an image string and four nested objects:
 * organization, department, user rule and mobile role. Fields are filled through the setters or
 * through the all-fields constructor. getCompleteName is the only method that derives a value,
 * joining name and surname with a single space.
 */
package com.selrivio.b2b.data.models.getassistancesbooking.response;

import com.selrivio.b2b.data.models.user.response.UserRule;

import com.selrivio.b2b.data.models.user.response.Organization;

import com.selrivio.b2b.data.models.user.response.MobileRole;

import com.selrivio.b2b.data.models.user.response.Department;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class User {
    @Expose
    @SerializedName("type")
    private String type;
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
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Has to be declared because the all-fields constructor removes Java's implicit default one;
     * leaves every field null.
     */
    /** A user given only by the id, as attendee lists send it. */
    public User(String id) {
        this.id = id;
    }

    public User() {
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Starts from the name and appends a space and the surname only when the surname is neither
     * null nor empty. For name N and surname S the result is "N S"; with an empty or null surname
     * it is just N. A surname made only of spaces is still appended. When name is null, the method
     * returns null if there is no surname and throws NullPointerException from concat if there is
     * one.
     */
    public String getCompleteName(){
        String completeName = getName();
        if(getSurname() != null && !getSurname().equals("")){
            // concat returns a new string, so the reassignment is what keeps the result; the space
            // is added only together with the surname, never as a trailing space after the name.
            completeName = completeName.concat(" " + getSurname());
        }
        return completeName;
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

    public String getImage() {
        return image;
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

    public void setAlias(String alias) {
        this.alias = alias;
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

    public void setImage(String image) {
        this.image = image;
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
     * Sets every field except type in one call. Several parameters are Strings in a row, so
     * swapping two of them, for example name and surname, still compiles and silently stores the
     * values in the wrong fields.
     */
    public User(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole, String image) {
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
        this.image = image;
    }
}
