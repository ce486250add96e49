/*
 * The booking rule nested in a department's user: which kinds of booking it allows and the
 * parking advance in milliseconds.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserRule_ {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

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

    @Expose
    @SerializedName("advanceParkingBooking")
    private Long advanceParkingBooking;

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

    public Long getAdvanceParkingBooking() {
        return advanceParkingBooking;
    }

    public void setAdvanceParkingBooking(Long advanceParkingBooking) {
        this.advanceParkingBooking = advanceParkingBooking;
    }
}
