/*
 * Request body for updating the user's profile: two policy acceptance flags, a search visibility
 * flag and five booking notification settings carried as strings. Every field is written under its
 * @JsonKey name. Because all fields are boxed or reference types, an unset field stays null rather
 * than defaulting to false or empty.
 */
package com.selrivio.b2b.data.models.updateuserprofile.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserProfile {

    /**
     * Boxed, so acceptance can be left unset as null as well as true or false.
     */
    @Expose
    @SerializedName("acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;
    @Expose
    @SerializedName("acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy;
    /**
     * The five booking settings are strings, not booleans; this class does not restrict their
     * values and passes them through unchanged.
     */
    @Expose
    @SerializedName("bookingExpiration")
    private String bookingExpiration;
    @Expose
    @SerializedName("bookingInvitation")
    private String bookingInvitation;
    @Expose
    @SerializedName("bookingSupervisedFinished")
    private String bookingSupervisedFinished;
    @Expose
    @SerializedName("bookingUpdates")
    private String bookingUpdates;
    @Expose
    @SerializedName("bookingUpdatesMp")
    private String bookingUpdatesMp;
    /**
     * Same key and type as canBeSearched on the auth User, so a value read there can be copied
     * here directly.
     */
    @Expose
    @SerializedName("canBeSearched")
    private Boolean canBeSearched;

    /**
     * Getters read through this but behave as plain field reads, returning null for anything never
     * set.
     */
    public Boolean getAcceptedVelrazoPolicy() {
        return this.acceptedVelrazoPolicy;
    }

    public Boolean getAcceptedCustomPolicy() {
        return this.acceptedCustomPolicy;
    }

    public String getBookingExpiration() {
        return this.bookingExpiration;
    }

    public String getBookingInvitation() {
        return this.bookingInvitation;
    }

    public String getBookingSupervisedFinished() {
        return this.bookingSupervisedFinished;
    }

    public String getBookingUpdates() {
        return this.bookingUpdates;
    }

    public String getBookingUpdatesMp() {
        return this.bookingUpdatesMp;
    }

    public Boolean getCanBeSearched() {
        return this.canBeSearched;
    }

    public void setAcceptedVelrazoPolicy(Boolean acceptedVelrazoPolicy) {
        this.acceptedVelrazoPolicy = acceptedVelrazoPolicy;
    }

    public void setAcceptedCustomPolicy(Boolean acceptedCustomPolicy) {
        this.acceptedCustomPolicy = acceptedCustomPolicy;
    }

    public void setBookingExpiration(String bookingExpiration) {
        this.bookingExpiration = bookingExpiration;
    }

    public void setBookingInvitation(String bookingInvitation) {
        this.bookingInvitation = bookingInvitation;
    }

    public void setBookingSupervisedFinished(String bookingSupervisedFinished) {
        this.bookingSupervisedFinished = bookingSupervisedFinished;
    }

    public void setBookingUpdates(String bookingUpdates) {
        this.bookingUpdates = bookingUpdates;
    }

    public void setBookingUpdatesMp(String bookingUpdatesMp) {
        this.bookingUpdatesMp = bookingUpdatesMp;
    }

    public void setCanBeSearched(Boolean canBeSearched) {
        this.canBeSearched = canBeSearched;
    }
}
