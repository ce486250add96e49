/*
 * Request body for editing a hired reservable (comment, delivery time and quantity), serialized by
 * Gson under the listed keys.
 */
package com.selrivio.b2b.data.models.edithiredreservable.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class EditHiredReservableRequest {

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Primitive long, unlike the boxed fields, so it is never null. It is 0 until set and is
     * always written. An unset comment or quantity stays null, and Gson leaves it out unless it is
     * configured to serialize nulls.
     */
    @Expose
    @SerializedName("deliveryTimeMs")
    private long deliveryTimeMs;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    public String getComment() {
        return comment;
    }

    public long getDeliveryTimeMs() {
        return deliveryTimeMs;
    }

    public Integer getQuantity() {
        return quantity;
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
}
