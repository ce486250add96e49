/*
 * A working status (office, remote, holiday...): id, description, colour as hex without the #,
 * and whether a day with it must block bookings.
 */
package com.selrivio.b2b.data.models.getuserjobstatusevent.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DefaultWorkingStatus, RecurrenceWorkingStatus and UserWorkingStatus add no fields, so a field
 * change here changes all four shapes.
 */
@Keep
public class WorkingStatus {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Hex without the leading #, so a parser that expects #RRGGBB needs it prepended, e.g. FF0000
     * becomes #FF0000.
     */
    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Boxed Boolean, null when the key is missing.
     */
    @Expose
    @SerializedName("mustBlockBookings")
    private Boolean mustBlockBookings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Writing if (status.isMustBlockBookings()) unboxes and throws NullPointerException on null;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean isMustBlockBookings() {
        return mustBlockBookings;
    }

    public void setMustBlockBookings(Boolean mustBlockBookings) {
        this.mustBlockBookings = mustBlockBookings;
    }
}
