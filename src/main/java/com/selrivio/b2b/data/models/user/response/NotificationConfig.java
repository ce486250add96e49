/*
 * Holds a user's notification preferences as returned in JSON. It has five booking-related
 * settings kept as strings, plus record metadata: an id, the owning userId, creation and
 * modification dates, and the matching createdBy and lastModifiedBy values. Gson fills each field
 * from its SerializedName key. The class does no parsing or validation, so dates remain raw
 * strings and the setting values are whatever the response sent.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationConfig {
    /**
     * The booking settings are strings rather than Booleans. Their allowed values are not defined
     * here, so compare them with equals and expect null when a key is absent.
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
     * Declared as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
     * number becomes a Double, an object becomes a Map and an array becomes a List. Check with
     * instanceof before casting.
     */
    @Expose
    @SerializedName("createdBy")
    private Object createdBy;
    /**
     * Kept as an unparsed string. Converting it to a date is left to the caller, and its format is
     * not fixed by this class.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("lastModifiedBy")
    private Object lastModifiedBy;
    @Expose
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @Expose
    @SerializedName("userId")
    private String userId;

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

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public Object getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getUserId() {
        return userId;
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

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
