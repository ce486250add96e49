package com.selrivio.b2b.data.models.votefindslotoption.request;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class VoteFindSlotOptionRequest {

    @ExposeField
    @JsonFieldName(value = "bookingId")
    private String bookingId;

    @ExposeField
    @JsonFieldName(value = "response")
    private String response;


    public String getBookingId() {
        return bookingId;
    }

    public String getResponse() {
        return response;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
