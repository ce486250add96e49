/*
 * Reply of getResourceSchedule: a resource's bookings and its fixed workstation and parking assignments.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ScheduleInfoOfResource {
    @Expose
    @SerializedName("bookings")
    private List<Booking> bookings;

    /**
     * The key fixedWorkstation holds a list, not a single item.
     */
    @Expose
    @SerializedName("fixedWorkstation")
    private List<FixedWorkstationInfo> fixedWorkstation;

    /**
     * Parsed from fixedParkingInfo, one FixedParkingInfo per element.
     */
    @Expose
    @SerializedName("fixedParkingInfo")
    private List<FixedParkingInfo> fixedParkingInfo;

    /**
     * Each getter returns the parsed list itself, or null when its key is missing; none copies the
     * list or falls back to an empty one.
     */
    public List<Booking> getBookings() {
        return bookings;
    }

    public List<FixedWorkstationInfo> getFixedWorkstation() {
        return fixedWorkstation;
    }

    public List<FixedParkingInfo> getFixedParkingInfo() {
        return fixedParkingInfo;
    }
}
