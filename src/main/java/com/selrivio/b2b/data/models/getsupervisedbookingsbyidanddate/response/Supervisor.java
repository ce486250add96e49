/*
 * Holds a supervisor's profile, with exactly the same keys, types and accessors as Organizer in
 * this package but no shared code, so a change to one is not reflected in the other. Each field
 * carries c_2 with a string equal to its name, and values pass through the getters and setters
 * unchanged. GetSupervisedBookingsInfoResponse does not use this class, because its supervisor
 * field is typed as the Supervisor from getuserbookings.response.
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
public class Supervisor {

    /**
     * Acceptance flags are boxed Booleans, so an absent value means null, not false, and unboxing
     * a null throws NullPointerException.
     */
    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    /**
     * Policy dates are kept as unparsed Strings and are independent of the flags beside them.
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
     * canBeSearched is boxed too, so test it for null before branching on it.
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

    /**
     * The id and the other strings read null until set, and nothing here requires them to be
     * present.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("mobileRole")
    private MobileRole mobileRole;

    @Expose
    @SerializedName("mobileRoleId")
    private String mobileRoleId;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * organization and organizationId are separate fields, and setting one leaves the other
     * unchanged. The same is true of mobileRole, userRule and webRole and their id fields.
     */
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
     * WebRole is imported from getsupervisedbookings.response, unlike MobileRole and UserRule,
     * which come from user.response.
     */
    @Expose
    @SerializedName("webRole")
    private WebRole webRole;

    @Expose
    @SerializedName("webRoleId")
    private String webRoleId;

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

    /**
     * Getters hand back the stored reference unchanged, so a field never set returns null.
     */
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
     * Setters store whatever is passed, including null, with no validation.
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
     * Updates only the id, and the webRole object keeps its previous value.
     */
    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }
}
