package com.selrivio.b2b.data.models.getvotinginforesponse.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Vote {

    @ExposeField
    @JsonFieldName("email")
    private String email;

    @ExposeField
    @JsonFieldName("vote")
    private String vote;

    public Vote() {

    }

    public String getEmail() {
        return email;
    }

    public String getVote() {
        return vote;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    public Vote(String email, String vote) {
        this.email = email;
        this.vote = vote;
    }
}
