package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class BookedWorkstationResponse {



    @a_2
    @c_2("bookings")
    private List<UserIsOrganizer> response = null;



    @a_2
    @c_2("message")
    private String message;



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
