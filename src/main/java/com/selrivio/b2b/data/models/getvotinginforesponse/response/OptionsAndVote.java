/*
 * One voting option tied to a booking id, with the votes cast on it.
 */
package com.selrivio.b2b.data.models.getvotinginforesponse.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class OptionsAndVote {

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    @Expose
    @SerializedName("votes")
    private List<Vote> votes = null;

    /**
     * Returns at the first vote whose email equals the argument. A vote with a null email throws
     * NullPointerException, and a null votes list throws before the loop.
     */
    public boolean containAttendee(String email) {
        for (Vote vote : getVotes()) {
            if (vote.getEmail().equals(email)) {
                return true;
            }
        }
        return false;
    }

    public String getBookingId() {
        return bookingId;
    }

    public List<Vote> getVotes() {
        return votes;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setVotes(List<Vote> votes) {
        this.votes = votes;
    }


}
