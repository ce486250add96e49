/*
 * Wraps a parking booking response: the bookings array plus an optional message. Both stay null
 * until Gson or a caller fills them.
 */
package com.selrivio.b2b.data.models.createdataparking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResponseDataParking {

    /**
     * The JSON key bookings is bound to the field named freeResources. With Gson's reflective
     * binding, each element is built as the declared UserIsOrganizer, not as
     * ListResponseDataParking.
     */
    @Expose @SerializedName("bookings") private List<UserIsOrganizer> freeResources = null;
    @Expose @SerializedName("message") private String message = null;

    public ResponseDataParking() {
    }

    public List<UserIsOrganizer> getFreeResources() {
        return this.freeResources;
    }

    public String getMessage() {
        return this.message;
    }

    public void setFreeResources(List<UserIsOrganizer> param) {
        this.freeResources = param;
    }

    public void setMessage(String param) {
        this.message = param;
    }

    /**
     * Sets only the list and leaves message null.
     */
    public ResponseDataParking(List<UserIsOrganizer> param) {
        this.freeResources = param;
    }
}
