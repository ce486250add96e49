/*
 * Holds four per-resource-type day limits, each an int field tagged with c_2 carrying its key
 * string and kept by @Keep from shrinking and renaming. Fields are read and written only through
 * plain getters and setters with no checks, so zero or negative values pass through unchanged.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RecurrenceConfig {

    @Expose
    @SerializedName("workstationsMaxRecurrenceDays")
    private int workstationsMaxRecurrenceDays;

    @Expose
    @SerializedName("spacesMaxRecurrenceDays")
    private int spacesMaxRecurrenceDays;

    @Expose
    @SerializedName("parkingsMaxRecurrenceDays")
    private int parkingsMaxRecurrenceDays;

    @Expose
    @SerializedName("dinningAreasMaxRecurrenceDays")
    private int dinningAreasMaxRecurrenceDays;

    /**
     * Leaves every limit at 0, the int default, until its setter is called.
     */
    public RecurrenceConfig() {

    }

    public int getDinningAreasMaxRecurrenceDays() {
        return dinningAreasMaxRecurrenceDays;
    }

    public int getParkingsMaxRecurrenceDays() {
        return parkingsMaxRecurrenceDays;
    }

    public int getSpacesMaxRecurrenceDays() {
        return spacesMaxRecurrenceDays;
    }

    public int getWorkstationsMaxRecurrenceDays() {
        return workstationsMaxRecurrenceDays;
    }

    public void setDinningAreasMaxRecurrenceDays(int dinningAreasMaxRecurrenceDays) {
        this.dinningAreasMaxRecurrenceDays = dinningAreasMaxRecurrenceDays;
    }

    public void setParkingsMaxRecurrenceDays(int parkingsMaxRecurrenceDays) {
        this.parkingsMaxRecurrenceDays = parkingsMaxRecurrenceDays;
    }

    public void setSpacesMaxRecurrenceDays(int spacesMaxRecurrenceDays) {
        this.spacesMaxRecurrenceDays = spacesMaxRecurrenceDays;
    }

    public void setWorkstationsMaxRecurrenceDays(int workstationsMaxRecurrenceDays) {
        this.workstationsMaxRecurrenceDays = workstationsMaxRecurrenceDays;
    }

    /**
     * Arguments run workstations, spaces, parkings, dinningAreas, which is not the getter order.
     * All four are int, so a swapped pair still compiles and silently stores limits under the
     * wrong resource type.
     */
    public RecurrenceConfig(int workstationsMaxRecurrenceDays, int spacesMaxRecurrenceDays, int parkingsMaxRecurrenceDays, int dinningAreasMaxRecurrenceDays) {
        this.workstationsMaxRecurrenceDays = workstationsMaxRecurrenceDays;
        this.spacesMaxRecurrenceDays = spacesMaxRecurrenceDays;
        this.parkingsMaxRecurrenceDays = parkingsMaxRecurrenceDays;
        this.dinningAreasMaxRecurrenceDays = dinningAreasMaxRecurrenceDays;
    }
}
