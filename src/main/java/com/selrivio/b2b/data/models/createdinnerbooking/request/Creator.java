package com.selrivio.b2b.data.models.createdinnerbooking.request;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class Creator
{
    @ExposeField
    @JsonFieldName("id")
    private String id;
    @ExposeField
    @JsonFieldName("name")
    private String name;
    @ExposeField
    @JsonFieldName("surname")
    private String surname;
    @ExposeField
    @JsonFieldName("alias")
    private String alias;
    @ExposeField
    @JsonFieldName("email")
    private String email;
    @ExposeField
    @JsonFieldName("phone")
    private String phone;
    @ExposeField
    @JsonFieldName("organization")
    private Organization organization;
    @ExposeField
    @JsonFieldName("department")
    private Department department;
    @ExposeField
    @JsonFieldName("userRule")
    private UserRule userRule;
    @ExposeField
    @JsonFieldName("mobileRole")
    private MobileRole mobileRole;

    public Creator()
    {
    }

    public String getAlias()
    {
        return alias;
    }

    public Department getDepartment()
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

    public MobileRole getMobileRole()
    {
        return mobileRole;
    }

    public String getName()
    {
        return name;
    }

    public Organization getOrganization()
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

    public UserRule getUserRule()
    {
        return userRule;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setDepartment(Department department)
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

    public void setMobileRole(MobileRole mobileRole)
    {
        this.mobileRole = mobileRole;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrganization(Organization organization)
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

    public void setUserRule(UserRule userRule)
    {
        this.userRule = userRule;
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
}
