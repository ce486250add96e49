/*
 * One attendee's vote on an option, an email with a response string. Gson fills it through the
 * no-argument constructor, and GetVotingInfoResponse builds result entries with the two-argument
 * one.
 */
package com.selrivio.b2b.data.models.getvotinginforesponse.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Vote {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("vote")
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
