/*
 * Per-reservable line that Gson fills from the hire response JSON. It pairs the requested comment,
 * quantity and delivery time with a nested Reservable object and two more timing values,
 * minimumCancellationMs and standardDeliveryTimeMs.
 */
package com.selrivio.b2b.data.models.hirereservablesforbooking.response;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingReservable {
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Unlike the request's long, every timing field here is an Integer. A missing key leaves it
     * null, so unboxing a getter result into an int throws NullPointerException, and values must
     * fit in 32 bits, at most 2,147,483,647 ms.
     */
    @Expose
    @SerializedName("deliveryTimeMs")
    private Integer deliveryTimeMs;
    @Expose
    @SerializedName("minimumCancellationMs")
    private Integer minimumCancellationMs;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Reuses the Reservable model from the resource configuration response, so its JSON shape
     * follows that class.
     */
    @Expose
    @SerializedName("reservable")
    private Reservable reservable;
    @Expose
    @SerializedName("standardDeliveryTimeMs")
    private Integer standardDeliveryTimeMs;

    public String getComment() {
        return comment;
    }

    public Integer getDeliveryTimeMs() {
        return deliveryTimeMs;
    }

    public Integer getMinimumCancellationMs() {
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeliveryTimeMs(Integer deliveryTimeMs) {
        this.deliveryTimeMs = deliveryTimeMs;
    }

    public void setMinimumCancellationMs(Integer minimumCancellationMs) {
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
}
