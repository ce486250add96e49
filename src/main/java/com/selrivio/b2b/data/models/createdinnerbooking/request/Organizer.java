/*
 * Describes the organizer of a booking with the same JSON keys as the creator model. Its nested
 * organization, department, user-rule and mobile-role values use the underscore-suffixed types
 * from the user response package, so they are typed differently from Creator's even though the
 * keys match. Gson binds each field to its serialized key through the empty constructor, and the
 * accessors store and return references unchanged.
 */
package com.selrivio.b2b.data.models.createdinnerbooking.request;

import com.selrivio.b2b.data.models.user.response.UserRule_;

import com.selrivio.b2b.data.models.user.response.Organization_;

import com.selrivio.b2b.data.models.user.response.MobileRole_;

import com.selrivio.b2b.data.models.user.response.Department_;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Kept from minification because Gson reaches the class by reflection.
 */
@Keep
public class Organizer
{
    /**
     * Serialized keys match Creator's exactly, so the same JSON object shape can be read into
     * either class.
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
    /**
     * Declared as Organization_, not Organization. Gson picks the class to build from this
     * declared type, so changing it changes which model the nested JSON is parsed into.
     */
    @Expose
    @SerializedName("organization")
    private Organization_ organization;
    @Expose
    @SerializedName("department")
    private Department_ department;
    @Expose
    @SerializedName("userRule")
    private UserRule_ userRule;
    @Expose
    @SerializedName("mobileRole")
    private MobileRole_ mobileRole;

    /**
     * Gson can create the instance through this constructor; every field starts null until filled.
     */
    public Organizer()
    {
    }

    public String getAlias()
    {
        return alias;
    }

    public Department_ getDepartment()
    {
        return department;
    }

    public String getEmail()
    {
        return email;
    }

    public String getId()
    {
        return id;
    }

    public MobileRole_ getMobileRole()
    {
        return mobileRole;
    }

    public String getName()
    {
        return name;
    }

    public Organization_ getOrganization()
    {
        return organization;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getSurname()
    {
        return surname;
    }

    public UserRule_ getUserRule()
    {
        return userRule;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setDepartment(Department_ department)
    {
        this.department = department;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMobileRole(MobileRole_ mobileRole)
    {
        this.mobileRole = mobileRole;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrganization(Organization_ organization)
    {
        this.organization = organization;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setSurname(String surname)
    {
        this.surname = surname;
    }

    public void setUserRule(UserRule_ userRule)
    {
        this.userRule = userRule;
    }

    /**
     * Assigns all ten fields by reference; none are checked, so null arguments pass straight
     * through to the getters.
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
}
