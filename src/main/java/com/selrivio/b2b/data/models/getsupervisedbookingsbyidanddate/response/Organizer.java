/*
 * Holds a booking organizer's profile. It keeps policy acceptance flags with their dates and
 * identity strings such as name, surname, email, alias and upn. It also keeps the organization,
 * mobile role, user rule and web role, each both as an object and as a separate id string. Each
 * field is tagged with c_2 and a string equal to its name, and every getter and setter passes the
 * value through unchanged. AssignedResource in this package types its organizer as UserInfo rather
 * than this class, so its isAssigned and isExternalOrganizer checks read none of these fields.
 */
package com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response;

import com.selrivio.b2b.data.models.user.response.WebRole;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.WebRole;
import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.user.response.Organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    /**
     * The flags are boxed, so a missing value reads null, which is distinct from false; unboxing a
     * null in a condition throws NullPointerException.
     */
    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    /**
     * Acceptance dates stay raw Strings with no parsing, and nothing ties a date to its flag, so a
     * date can be set while the flag is false or null.
     */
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

    /**
     * Boxed like the policy flags, so test for null before branching on it.
     */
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

    /**
     * The role object and mobileRoleId are separate fields set independently, and no code here
     * keeps them in step. The same holds for organization, userRule and webRole and their id
     * fields.
     */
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

    /**
     * Any string is stored here, and no code in this class compares it against known values.
     */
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

    /**
     * WebRole comes from the getsupervisedbookings package, while MobileRole and UserRule come
     * from user.response and Organization comes from userresources.response.
     */
    @Expose
    @SerializedName("webRole")
    private WebRole webRole;

    @Expose
    @SerializedName("webRoleId")
    private String webRoleId;

    /**
     * Getters return the stored reference as is, including null for any field never set.
     */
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

    /**
     * Setters accept null and do no checking, and setting an object never updates its paired id
     * field.
     */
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

    public void setId(String id) {
        this.id = id;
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

    /**
     * Changing webRoleId leaves the webRole object as it was.
     */
    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The phone shown for the person; the home screen copies it from the stored user. */
    @SerializedName("phone")
    @Expose
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** The name followed by a space and the surname when there is one. */
    public String getCompleteName() {
        String completeName = getName();
        if (getSurname() != null && !getSurname().equals("")) {
            completeName = completeName == null ? getSurname() : completeName.concat(" " + getSurname());
        }
        return completeName;
    }
}
