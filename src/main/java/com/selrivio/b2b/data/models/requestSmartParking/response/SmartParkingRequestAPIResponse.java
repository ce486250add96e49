/*
 * Outer envelope of a smart-parking reply: Gson puts the "body" array into response as
 * SmartParkingRequestMadeResponse items and the "message" string into message. Either field stays
 * null when its key is missing, and the getters return the stored values without copying.
 */
package com.selrivio.b2b.data.models.requestSmartParking.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SmartParkingRequestAPIResponse {

    /**
     * The Java name response differs from the JSON key "body", so the annotation alone ties the
     * two together.
     */
    @Expose
    @SerializedName(value = "body")
    private List<SmartParkingRequestMadeResponse> response = null;

    @Expose
    @SerializedName(value = "message")
    private String message;


    public SmartParkingRequestAPIResponse() {
    }

    public String getMessage() {
        return message;
    }

    public List<SmartParkingRequestMadeResponse> getResponse() {
        return response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<SmartParkingRequestMadeResponse> response) {
        this.response = response;
    }
}
