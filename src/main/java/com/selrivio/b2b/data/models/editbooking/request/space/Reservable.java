/*
 * Describes one reservable item in a space booking edit request, which Gson reads and writes under
 * the keys quantity, deliveryTimeMs, reservableId and comment.
 */
package com.selrivio.b2b.data.models.editbooking.request.space;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Reservable {

    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    /**
     * Unlike the boxed quantity, which stays null, this primitive long is still written as 0 when
     * never set, and a missing key reads back as 0.
     */
    @SerializedName("deliveryTimeMs")
    @Expose
    private long deliveryTimeMs;

    @SerializedName("reservableId")
    @Expose
    private String reservableId;

    @SerializedName("comment")
    @Expose
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getDeliveryTimeMs() {
        return deliveryTimeMs;
    }

    public void setDeliveryTimeMs(long deliveryTimeMs) {
        this.deliveryTimeMs = deliveryTimeMs;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getReservableId() {
        return reservableId;
    }

    public void setReservableId(String reservableId) {
        this.reservableId = reservableId;
    }

}
