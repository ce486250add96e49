/*
 * The booking rule of a user: which kinds of booking it may make and how far ahead.
 * advanceParkingBooking is in milliseconds; the daysAdvance values are in days.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed type, so each flag and limit is null when its key is missing; unboxing a
 * null into boolean, int or long throws NullPointerException.
 */
@Keep
public class UserRule {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Manual and automatic booking are separate flags for workstations and for parking; either,
     * both or neither may be true.
     */
    @Expose
    @SerializedName("allowManualWorkstationBooking")
    private Boolean allowManualWorkstationBooking;

    @Expose
    @SerializedName("allowAutomaticWorkstationBooking")
    private Boolean allowAutomaticWorkstationBooking;

    @Expose
    @SerializedName("allowManualParkingBooking")
    private Boolean allowManualParkingBooking;

    @Expose
    @SerializedName("allowAutomaticParkingBooking")
    private Boolean allowAutomaticParkingBooking;

    /**
     * In milliseconds, unlike the daysAdvance fields: a two-day limit is 2 × 86,400,000 =
     * 172,800,000.
     */
    @Expose
    @SerializedName("advanceParkingBooking")
    private Long advanceParkingBooking;

    /**
     * Whole days, so comparing with advanceParkingBooking needs a conversion: 3 days is 3 ×
     * 86,400,000 = 259,200,000 ms.
     */
    @Expose
    @SerializedName("daysAdvanceWorkstationBooking")
    private Integer daysAdvanceWorkstationBooking;

    @Expose
    @SerializedName("daysAdvanceSpaceBooking")
    private Integer daysAdvanceSpaceBooking;

    /**
     * The JSON key must stay exactly daysAdvanceDinningAreaBooking; renaming only the Java field
     * does not affect parsing.
     */
    @Expose
    @SerializedName("daysAdvanceDinningAreaBooking")
    private Integer daysAdvanceDinningAreaBooking;

    /**
     * A Boolean like the allow flags, though its getter uses the get prefix where they use is.
     */
    @Expose
    @SerializedName("maxAdvanceDigitalDisconnection")
    private Boolean maxAdvanceDigitalDisconnection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed value; an if on it throws NullPointerException when the key was absent,
     * while Boolean.TRUE.equals(...) treats null as not allowed.
     */
    public Boolean isAllowManualWorkstationBooking() {
        return allowManualWorkstationBooking;
    }

    public void setAllowManualWorkstationBooking(Boolean allowManualWorkstationBooking) {
        this.allowManualWorkstationBooking = allowManualWorkstationBooking;
    }

    public Boolean isAllowAutomaticWorkstationBooking() {
        return allowAutomaticWorkstationBooking;
    }

    public void setAllowAutomaticWorkstationBooking(Boolean allowAutomaticWorkstationBooking) {
        this.allowAutomaticWorkstationBooking = allowAutomaticWorkstationBooking;
    }

    public Boolean isAllowManualParkingBooking() {
        return allowManualParkingBooking;
    }

    public void setAllowManualParkingBooking(Boolean allowManualParkingBooking) {
        this.allowManualParkingBooking = allowManualParkingBooking;
    }

    public Boolean isAllowAutomaticParkingBooking() {
        return allowAutomaticParkingBooking;
    }

    public void setAllowAutomaticParkingBooking(Boolean allowAutomaticParkingBooking) {
        this.allowAutomaticParkingBooking = allowAutomaticParkingBooking;
    }

    /**
     * Null when absent; adding it to a start time in long arithmetic unboxes it and throws on
     * null.
     */
    public Long getAdvanceParkingBooking() {
        return advanceParkingBooking;
    }

    public void setAdvanceParkingBooking(Long advanceParkingBooking) {
        this.advanceParkingBooking = advanceParkingBooking;
    }

    /**
     * Null when absent, like the other daysAdvance getters.
     */
    public Integer getDaysAdvanceWorkstationBooking() {
        return daysAdvanceWorkstationBooking;
    }

    public void setDaysAdvanceWorkstationBooking(Integer daysAdvanceWorkstationBooking) {
        this.daysAdvanceWorkstationBooking = daysAdvanceWorkstationBooking;
    }

    public Integer getDaysAdvanceSpaceBooking() {
        return daysAdvanceSpaceBooking;
    }

    public void setDaysAdvanceSpaceBooking(Integer daysAdvanceSpaceBooking) {
        this.daysAdvanceSpaceBooking = daysAdvanceSpaceBooking;
    }

    public Integer getDaysAdvanceDinningAreaBooking() {
        return daysAdvanceDinningAreaBooking;
    }

    public void setDaysAdvanceDinningAreaBooking(Integer daysAdvanceDinningAreaBooking) {
        this.daysAdvanceDinningAreaBooking = daysAdvanceDinningAreaBooking;
    }

    public Boolean getMaxAdvanceDigitalDisconnection() {
        return maxAdvanceDigitalDisconnection;
    }

    public void setMaxAdvanceDigitalDisconnection(Boolean maxAdvanceDigitalDisconnection) {
        this.maxAdvanceDigitalDisconnection = maxAdvanceDigitalDisconnection;
    }

    /**
     * No-argument constructor used when parsing; every field starts null.
     */
    public UserRule() {
    }

    /** Only the id is known, e.g. a booking's creator rule given as an id. */
    public UserRule(String id) {
        // Only the id is set; every flag and limit stays null.
        this.id = id;
    }
}
