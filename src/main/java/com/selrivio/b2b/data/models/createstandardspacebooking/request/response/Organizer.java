/*
 * Response model for the organizer of a booking, reached through Booking's organizer field. Its
 * fields match Creator's except that it has no type or webRoleId. It has the same fields as User
 * plus image. Every value is a nullable wrapper or string written on its own through a setter,
 * with no validation and no derived state.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Organizer {

    /**
     * A nullable Boolean. Check for null before using it as a condition, or unboxing throws
     * NullPointerException.
     */
    @SerializedName("acceptedVelrazoPolicy")
    @Expose
    private Boolean acceptedVelrazoPolicy;

    /**
     * Set separately from acceptedVelrazoPolicy; nothing here keeps the two flags consistent.
     */
    @SerializedName("acceptedCustomPolicy")
    @Expose
    private Boolean acceptedCustomPolicy;

    @SerializedName("canBeSearched")
    @Expose
    private Boolean canBeSearched;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * An opaque string id. StandarSpaceBooking sends an organizerId string, but nothing in this
     * class links the two.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * This field exists here and on Creator but not on User.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("mobileRoleId")
    @Expose
    private String mobileRoleId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("organizationId")
    @Expose
    private String organizationId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("surname")
    @Expose
    private String surname;

    /**
     * Stored as given; no time zone parsing happens here.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

    @SerializedName("upn")
    @Expose
    private String upn;

    /**
     * Only this id string is held, not any object it refers to.
     */
    @SerializedName("userRuleId")
    @Expose
    private String userRuleId;

    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    /**
     * Returns null if the value was never set.
     */
    public Boolean getCanBeSearched() {
        return canBeSearched;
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

    public String getLanguage() {
        return language;
    }

    public String getMobileRoleId() {
        return mobileRoleId;
    }

    public String getName() {
        return name;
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

    public String getTimezone() {
        return timezone;
    }

    public String getUpn() {
        return upn;
    }

    public String getUserRuleId() {
        return userRuleId;
    }

    /**
     * Also accepts null, which resets the flag to unset.
     */
    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }

    /**
     * Stored verbatim, with no address format check.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileRoleId(String mobileRoleId) {
        this.mobileRoleId = mobileRoleId;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public void setUserRuleId(String userRuleId) {
        this.userRuleId = userRuleId;
    }
}
