package com.selrivio.b2b.data.models.createParkingBookingSelected.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class CreateParkingBookingSelectedResponse {


    @ExposeField
    @JsonFieldName(value = "message")
    private String message;
    @ExposeField
    @JsonFieldName(value = "bookings")
    private List<UserIsOrganizer> response = null;

    public String getMessage() {
        return message;
    }

    public List<UserIsOrganizer> getResponse() {
        return response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<UserIsOrganizer> response) {
        this.response = response;
    }
}
