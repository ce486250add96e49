package com.selrivio.b2b.data.models.editbooking.request.space;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Reservable {

    @JsonFieldName("quantity")
    @ExposeField
    private Integer quantity;

    @JsonFieldName("deliveryTimeMs")
    @ExposeField
    private long deliveryTimeMs;

    @JsonFieldName("reservableId")
    @ExposeField
    private String reservableId;

    @JsonFieldName("comment")
    @ExposeField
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
