/*
 * Package-private model of a user record with profile, policy acceptance, role, rule and
 * organization fields. Every method is a direct getter or setter with no logic, so a field never
 * set reads as null. Role, rule and organization appear both as nested objects and as separate id
 * strings, and nothing here keeps each pair in step.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.userresources.response.Organization;

import o9.a_2;
import o9.c_2;

/**
 * Declared without public, so only classes of this package can name it; its public members are
 * reached only through such code.
 */
@Keep
class User {

    @a_2
    @c_2("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    @a_2
    @c_2("acceptedVelrazoPolicyDate")
    private String acceptedVelrazoPolicyDate;

    @a_2
    @c_2("acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy;

    @a_2
    @c_2("acceptedCustomPolicyDate")
    private String acceptedCustomPolicyDate;

    @a_2
    @c_2("alias")
    private String alias;

    @a_2
    @c_2("canBeSearched")
    private Boolean canBeSearched;

    @a_2
    @c_2("dataSource")
    private String dataSource;

    @a_2
    @c_2("email")
    private String email;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("image")
    private String image;

    @a_2
    @c_2("mobileRole")
    private MobileRole mobileRole;

    @a_2
    @c_2("mobileRoleId")
    private String mobileRoleId;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("organization")
    private Organization organization;

    @a_2
    @c_2("organizationId")
    private String organizationId;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("surname")
    private String surname;

    @a_2
    @c_2("timeZone")
    private String timeZone;

    @a_2
    @c_2("type")
    private String type;

    @a_2
    @c_2("upn")
    private String upn;

    @a_2
    @c_2("userLanguage")
    private String userLanguage;

    @a_2
    @c_2("userRule")
    private UserRule userRule;

    @a_2
    @c_2("userRuleId")
    private String userRuleId;

    @a_2
    @c_2("webRole")
    private WebRole webRole;

    @a_2
    @c_2("webRoleId")
    private String webRoleId;

    /**
     * The only constructor, taking no arguments and leaving every field null, so objects start
     * empty and are filled through the setters.
     */
    public User() {}

    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public String getAcceptedVelrazoPolicyDate() {
        return acceptedVelrazoPolicyDate;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public String getAcceptedCustomPolicyDate() {
        return acceptedCustomPolicyDate;
    }

    public String getAlias() {
        return alias;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    public String getDataSource() {
        return dataSource;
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

    public String getMobileRoleId() {
        return mobileRoleId;
    }

    public String getName() {
        return name;
    }

    public Organization getOrganization() {
        return organization;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getStatus() {
        return status;
    }

    public String getSurname() {
        return surname;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
    }

    public String getUpn() {
        return upn;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public UserRule getUserRule() {
        return userRule;
    }

    public String getUserRuleId() {
        return userRuleId;
    }

    public WebRole getWebRole() {
        return webRole;
    }

    public String getWebRoleId() {
        return webRoleId;
    }

    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedVelrazoPolicyDate(String acceptedVelrazoPolicyDate) {
        this.acceptedVelrazoPolicyDate = acceptedVelrazoPolicyDate;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setAcceptedCustomPolicyDate(String acceptedCustomPolicyDate) {
        this.acceptedCustomPolicyDate = acceptedCustomPolicyDate;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Like every setter here, it overwrites the field with no check, so passing null clears it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobileRole(MobileRole mobileRole) {
        this.mobileRole = mobileRole;
    }

    public void setMobileRoleId(String mobileRoleId) {
        this.mobileRoleId = mobileRoleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public void setUserRule(UserRule userRule) {
        this.userRule = userRule;
    }

    public void setUserRuleId(String userRuleId) {
        this.userRuleId = userRuleId;
    }

    public void setWebRole(WebRole webRole) {
        this.webRole = webRole;
    }

    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }

}
