/*
 * Describes one reservable item within a booking: the item itself, its quantity, a comment,
 * delivery times and a minimum cancellation window. The field initializers give empty-string and
 * zero defaults that stay in place when the JSON omits those keys. isCommitted uses the
 * cancellation window to test whether the current time has reached a cutoff before a given start
 * instant.
 */
package com.selrivio.b2b.data.models.getreservablesbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

@Keep
public class ReservablesBooking {

    @Expose
    @SerializedName("comment")
    private String comment = "";

    @Expose
    @SerializedName("deliveryTimeMs")
    private long deliveryTimeMs = 0;

    @Expose
    @SerializedName("minimumCancellationMs")
    private long minimumCancellationMs = 0;

    @Expose
    @SerializedName("quantity")
    private Integer quantity = 0;

    @Expose
    @SerializedName("reservable")
    private Reservable reservable = null;

    @Expose
    @SerializedName("standardDeliveryTimeMs")
    private Integer standardDeliveryTimeMs = 0;

    public String getComment() {
        return comment;
    }

    public long getDeliveryTimeMs() {
        return deliveryTimeMs;
    }

    public long getMinimumCancellationMs() {
        return minimumCancellationMs;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Reservable getReservable() {
        return reservable;
    }

    public Integer getStandardDeliveryTimeMs() {
        return standardDeliveryTimeMs;
    }

    /**
     * Returns true once the current time reaches initMs minus the window. For example, initMs
     * 10,000,000 with a window of 3,600,000 gives a cutoff of 6,400,000: at 6,400,000 or later the
     * result is true, and earlier it is false. A window of 0 or less always gives false.
     */
    public boolean isCommitted(long initMs) {
        if (getMinimumCancellationMs() > 0) {
            return !new DateTime().isBefore(initMs - getMinimumCancellationMs());
        }
        return false;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeliveryTimeMs(long deliveryTimeMs) {
        this.deliveryTimeMs = deliveryTimeMs;
    }

    public void setMinimumCancellationMs(long minimumCancellationMs) {
        this.minimumCancellationMs = minimumCancellationMs;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReservable(Reservable reservable) {
        this.reservable = reservable;
    }

    public void setStandardDeliveryTimeMs(Integer standardDeliveryTimeMs) {
        this.standardDeliveryTimeMs = standardDeliveryTimeMs;
    }

    @Override
    public String toString() {
        // Shows the reservable's name; reservable must be set, or this call throws.
        return getReservable().getName();
    }

}
