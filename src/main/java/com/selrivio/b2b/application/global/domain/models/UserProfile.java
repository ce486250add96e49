/*
 * Holds the user's policy acceptance flags, booking notification settings and search visibility as
 * a mutable bean. Each field maps through a JsonFieldName equal to its Java name. No constructor
 * is declared, so the implicit no-argument one leaves every field null until a setter runs, and
 * @Keep stops shrinking from removing the class.
 */
package com.selrivio.b2b.application.global.domain.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserProfile {

    /**
     * Both acceptance flags are boxed Booleans: null is distinct from false and must be handled
     * before unboxing.
     */
    @Expose
    @SerializedName(value = "acceptedVelrazoPolicy")
    private Boolean acceptedVelrazoPolicy;

    @Expose
    @SerializedName(value = "acceptedCustomPolicy")
    private Boolean acceptedCustomPolicy;

    /**
     * The five booking settings are plain Strings; nothing here limits or checks their values.
     */
    @Expose
    @SerializedName(value = "bookingExpiration")
    private String bookingExpiration;

    @Expose
    @SerializedName(value = "bookingInvitation")
    private String bookingInvitation;

    @Expose
    @SerializedName(value = "bookingSupervisedFinished")
    private String bookingSupervisedFinished;

    @Expose
    @SerializedName(value = "bookingUpdates")
    private String bookingUpdates;

    @Expose
    @SerializedName(value = "bookingUpdatesMp")
    private String bookingUpdatesMp;

    /**
     * Stored apart from User.canBeSearched; setting one never changes the other.
     */
    @Expose
    @SerializedName(value = "canBeSearched")
    private Boolean canBeSearched;

    /**
     * Getters return fields exactly as stored, with no default for null.
     */
    public Boolean getAcceptedVelrazoPolicy() {
        return acceptedVelrazoPolicy;
    }
    public Boolean getAcceptedCustomPolicy() {
        return acceptedCustomPolicy;
    }

    public String getBookingExpiration() {
        return bookingExpiration;
    }

    public String getBookingInvitation() {
        return bookingInvitation;
    }

    public String getBookingSupervisedFinished() {
        return bookingSupervisedFinished;
    }

    public String getBookingUpdates() {
        return bookingUpdates;
    }

    public String getBookingUpdatesMp() {
        return bookingUpdatesMp;
    }

    public Boolean getCanBeSearched() {
        return canBeSearched;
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
