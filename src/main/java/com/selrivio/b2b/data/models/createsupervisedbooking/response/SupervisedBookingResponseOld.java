/*
 * Gson model for a reply that carries a message, title, supervised booking id and the list of
 * resource ids. With no constructor declared, Java supplies a public no-argument one that Gson can
 * use.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Public, unlike the other response types in this package, so code outside the package can name
 * it.
 */
@Keep
public class SupervisedBookingResponseOld {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("supervisedBookingId")
    @Expose
    private String supervisedBookingId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is "resourceIdsList", not "resourceIds" as in the request model. The list stays
     * null when the key is absent.
     */
    @SerializedName("resourceIdsList")
    @Expose
    private List<String> resourceIdsList = null;

    public String getMessage() {
        return message;
    }

    public List<String> getResourceIdsList() {
        return resourceIdsList;
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResourceIdsList(List<String> resourceIdsList) {
        this.resourceIdsList = resourceIdsList;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
