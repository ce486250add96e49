/*
 * Body of editParkingBooking: the new start and end of a parking booking (epoch milliseconds) and
 * the vehicle, if any.
 */
package com.selrivio.b2b.data.models.editparkingbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class EditParkingBookingRequest {
    @Expose
    @SerializedName("startTime")
    private long startTime;

    @Expose
    @SerializedName("endTime")
    private long endTime;

    @Expose
    @SerializedName("vehicleId")
    private String vehicleId;

    public EditParkingBookingRequest(long startTime, long endTime, String vehicleId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.vehicleId = vehicleId;
    }
}
