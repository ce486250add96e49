/*
 * Result of hiring a reservable as parsed by Gson: the booking id, the quantity and Reservable,
 * the delivery time and comment, and two timing values in milliseconds. Keys missing from the JSON
 * leave the Integer fields and strings null but deliveryTimeMs at 0, so null checks apply only to
 * the boxed fields.
 */
package com.selrivio.b2b.data.models.hirereservable.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HireReservableResponse {

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;


    @Expose
    @SerializedName("reservable")
    private Reservable reservable;

    /**
     * As an Integer this holds at most 2,147,483,647 ms, about 24.8 days; Gson fails the parse for
     * a larger JSON number.
     */
    @Expose
    @SerializedName("standardDeliveryTimeMs")
    private Integer standardDeliveryTimeMs;

    @Expose
    @SerializedName("minimumCancellationMs")
    private Integer minimumCancellationMs;

    /**
     * Primitive, unlike the other time fields, so a missing key yields 0 rather than null and
     * cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("deliveryTimeMs")
    private long deliveryTimeMs;

    @Expose
    @SerializedName("comment")
    private String comment;

    public String getBookingId() {
        return bookingId;
    }

    public String getComment() {
        return comment;
    }

    public long getDeliveryTimeMs() {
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

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeliveryTimeMs(long deliveryTimeMs) {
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
