package com.selrivio.b2b.data.models.getreservablesbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import o9.a_2;
import o9.c_2;

import org.joda.time.DateTime;

@Keep
public class ReservablesBooking {

    @a_2
    @c_2("comment")
    private String comment = "";

    @a_2
    @c_2("deliveryTimeMs")
    private long deliveryTimeMs = 0;

    @a_2
    @c_2("minimumCancellationMs")
    private long minimumCancellationMs = 0;

    @a_2
    @c_2("quantity")
    private Integer quantity = 0;

    @a_2
    @c_2("reservable")
    private Reservable reservable = null;

    @a_2
    @c_2("standardDeliveryTimeMs")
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

    public boolean isCommitted(long initMs) {
        if (getMinimumCancellationMs() > 0) {
            return !new DateTime().d(initMs - getMinimumCancellationMs());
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
        return getReservable().getName();
    }

}
