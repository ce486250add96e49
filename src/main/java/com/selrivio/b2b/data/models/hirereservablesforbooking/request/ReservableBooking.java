package com.selrivio.b2b.data.models.hirereservablesforbooking.request;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class ReservableBooking {
    @ExposeField
    @JsonFieldName("comment")
    private String comment;
    @ExposeField
    @JsonFieldName("deliveryTimeMs")
    private long deliveryTimeMs;
    @ExposeField
    @JsonFieldName("quantity")
    private Integer quantity;
    @ExposeField
    @JsonFieldName("reservableId")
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
