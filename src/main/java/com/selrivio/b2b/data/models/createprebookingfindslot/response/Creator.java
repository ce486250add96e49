package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Creator {

    @c_2("alias")
    @a_2
    private String alias;
    @c_2("canBeSearched")
    @a_2
    private Boolean canBeSearched;
    @c_2("email")
    @a_2
    private String email;
    @c_2("id")
    @a_2
    private String id;
    @c_2("mobileRole")
    @a_2
    private MobileRole mobileRole;
    @c_2("name")
    @a_2
    private String name;
    @c_2("organization")
    @a_2
    private Organization organization;
    @c_2("surname")
    @a_2
    private String surname;
    @c_2("userRule")
    @a_2
    private UserRule userRule;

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

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }
}
