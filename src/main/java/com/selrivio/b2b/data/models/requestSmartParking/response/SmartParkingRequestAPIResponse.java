package com.selrivio.b2b.data.models.requestSmartParking.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class SmartParkingRequestAPIResponse {

    @ExposeField
    @JsonFieldName(value = "body")
    private List<SmartParkingRequestMadeResponse> response = null;

    @ExposeField
    @JsonFieldName(value = "message")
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
