package com.selrivio.b2b.data.models.edithiredreservable.request;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class EditHiredReservableRequest {

    @ExposeField
    @JsonFieldName("comment")
    private String comment;

    @ExposeField
    @JsonFieldName("deliveryTimeMs")
    private long deliveryTimeMs;

    @ExposeField
    @JsonFieldName("quantity")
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
