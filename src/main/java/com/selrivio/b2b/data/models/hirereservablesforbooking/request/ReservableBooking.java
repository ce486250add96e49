/*
 * One entry of the hire request's list, giving which reservable, how many, when to deliver and a
 * free-text comment, each mapped by Gson to the JSON key named on the field.
 */
package com.selrivio.b2b.data.models.hirereservablesforbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReservableBooking {
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * This is a primitive long, so an unset value stays 0 and is still written out as 0. The
     * Integer quantity and the Strings stay null instead, and Gson leaves null fields out unless
     * serializeNulls is turned on.
     */
    @Expose
    @SerializedName("deliveryTimeMs")
    private long deliveryTimeMs;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("reservableId")
    private String reservableId;

    public String getComment() {
        return comment;
    }

    public long getDeliveryTimeMs() {
        return deliveryTimeMs;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getReservableId() {
        return reservableId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeliveryTimeMs(long deliveryTimeMs) {
        this.deliveryTimeMs = deliveryTimeMs;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReservableId(String reservableId) {
        this.reservableId = reservableId;
    }
}
