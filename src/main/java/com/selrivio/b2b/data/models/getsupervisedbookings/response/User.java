/*
 * Package-private model of a user record with profile, policy acceptance, role, rule and
 * organization fields. Every method is a direct getter or setter with no logic, so a field never
 * set reads as null. Role, rule and organization appear both as nested objects and as separate id
 * strings, and nothing here keeps each pair in step.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import com.selrivio.b2b.data.models.user.response.WebRole;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.user.response.Organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declared without public, so only classes of this package can name it; its public members are
 * reached only through such code.
 */
@Keep
class User {

    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    @Expose
    @SerializedName("acceptedVelrazoPolicyDate")
    private String acceptedVelrazoPolicyDate;

    @Expose
    @SerializedName("acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy;

    @Expose
    @SerializedName("acceptedCustomPolicyDate")
    private String acceptedCustomPolicyDate;

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;

    @Expose
    @SerializedName("dataSource")
    private String dataSource;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("mobileRole")
    private MobileRole mobileRole;

    @Expose
    @SerializedName("mobileRoleId")
    private String mobileRoleId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("organization")
    private Organization organization;

    @Expose
    @SerializedName("organizationId")
    private String organizationId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("surname")
    private String surname;

    @Expose
    @SerializedName("timeZone")
    private String timeZone;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("upn")
    private String upn;

    @Expose
    @SerializedName("userLanguage")
    private String userLanguage;

    @Expose
    @SerializedName("userRule")
    private UserRule userRule;

    @Expose
    @SerializedName("userRuleId")
    private String userRuleId;

    @Expose
    @SerializedName("webRole")
    private WebRole webRole;

    @Expose
    @SerializedName("webRoleId")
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
