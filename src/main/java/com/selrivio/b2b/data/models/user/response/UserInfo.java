/*
 * Describes one user: identity and contact strings, nested Organization, Department, UserRule,
 * MobileRole, NotificationConfig and UserWorkingStatus objects, policy flags and a list of
 * upcoming bookings as UserSearchResult items, each tagged with c_2 naming its key. Three extra
 * booleans carry no tags and change only through their setters. Most getters return fields as
 * stored, but getId swaps null for an empty string and getCompleteName builds a display name from
 * name and surname. The two constructors fill different subsets of fields and leave the rest null
 * or false.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getusersearch.response.UserSearchResult;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatus;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserInfo {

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
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;

    @Expose
    @SerializedName("notificationConfig")
    private NotificationConfig notificationConfig;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("userWorkingStatus")
    private UserWorkingStatus userWorkingStatus;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("userLanguage")
    private String userLanguage;

    @Expose
    @SerializedName("upn")
    private String upn;

    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    @Expose
    @SerializedName("acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy;

    /**
     * Starts null, the same as the field default. The getter returns this list reference itself,
     * so callers that change the list change this object's data.
     */
    @Expose
    @SerializedName("nextBookingsInfo")
    private List<UserSearchResult> nextBookingsInfo = null;

    @Expose
    @SerializedName("ocrType")
    private String ocrType;

    /**
     * Unlike the tagged fields above, these three booleans have no c_2 key and default to false.
     * They change only through setFavourite, setExternalApp and setChecked.
     */
    private boolean favourite;
    private boolean isExternalApp;

    private boolean checked;

    public UserInfo() {
    }

    /**
     * Boxed, so this is null when never set, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public String getAlias() {
        return alias;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
    }

    /**
     * Starts from name and appends a space plus surname only when surname is neither null nor
     * empty. For example, name Ana with surname Ruiz gives Ana Ruiz, and with an empty surname
     * gives Ana. A surname of only spaces is still appended. A null name comes back as null when
     * surname is blank, but name must be non-null whenever surname is non-empty, because concat is
     * called on it.
     */
    public String getCompleteName() {
        String completeName = getName();

        if (getSurname() != null && !getSurname().equals("")) {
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

    /**
     * Never returns null: a null id comes back as an empty string, though setId and the
     * constructors still store null as given.
     */
    public String getId() {
        return id != null ? id : "";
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

    public List<UserSearchResult> getNextBookingsInfo() {
        return nextBookingsInfo;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getOcrType() {
        return ocrType;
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

    public UserWorkingStatus getUserWorkingStatus() {
        return userWorkingStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExternalApp() {
        return isExternalApp;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The field is named isExternalApp, so the parameter name does not shadow it and needs no this
     * prefix.
     */
    public void setExternalApp(boolean externalApp) {
        isExternalApp = externalApp;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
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

    public void setNextBookingsInfo(List<UserSearchResult> nextBookingsInfo) {
        this.nextBookingsInfo = nextBookingsInfo;
    }

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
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

    public void setUserWorkingStatus(UserWorkingStatus userWorkingStatus) {
        this.userWorkingStatus = userWorkingStatus;
    }

    /**
     * Fills only the identity and contact fields and the four nested role objects. canBeSearched,
     * notificationConfig, image and every later tagged field stay null, and the three untagged
     * booleans stay false.
     */
    public UserInfo(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole) {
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

    /**
     * Extends the shorter constructor with seven more fields but leaves acceptedVelrazoPolicy,
     * acceptedCustomPolicy, nextBookingsInfo and ocrType null. The trailing arguments go image,
     * type, userLanguage, userWorkingStatus, upn. type, userLanguage and upn are all String, so
     * swapping them still compiles.
     */
    public UserInfo(String id, String name, String surname, String alias, String email, String phone, Organization organization, Department department, UserRule userRule, MobileRole mobileRole, Boolean canBeSearched, NotificationConfig notificationConfig, String image, String type, String userLanguage, UserWorkingStatus userWorkingStatus, String upn) {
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
        this.image = image;
        this.userWorkingStatus = userWorkingStatus;
        this.type = type;
        this.userLanguage = userLanguage;
        this.upn = upn;
    }
}
