/*
 * Holds parsed voting data, the attendee emails and per-option vote lists. It answers which
 * attendees voted, declined every option or have yet to act. The two vote-response queries share
 * one private scan over all options, and both lists must be non-null before any query runs.
 */
package com.selrivio.b2b.data.models.getvotinginforesponse.response;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetVotingInfoResponse {

    @Expose
    @SerializedName("attendees")
    private List<String> attendees = null;

    @Expose
    @SerializedName("optionsAndVotes")
    private List<OptionsAndVote> optionsAndVotes = null;

    /**
     * Includes an email only when every option counts for it. An option counts once per vote of
     * that email carrying voteResponse, and, for "NEEDS_ACTION" only, once when the email has no
     * vote there. With 3 options and DECLINED in all 3, counter reaches 3 and the email is kept.
     * An empty option list makes total 0, so every email is kept.
     */
    private ArrayList<Vote> getAttendeesWithVoteResponse(String voteResponse, ArrayList<String> loggedMail) {
        ArrayList<Vote> result = new ArrayList<>();

        for (String email : loggedMail) {
            int total = getOptionsAndVotes().size();
            int counter = 0;
            for (OptionsAndVote option : getOptionsAndVotes()) {
                if (option.containAttendee(email)) {
                    for (Vote vote : option.getVotes()) {
                        if (email.equals(vote.getEmail()) && vote.getVote().equals(voteResponse)) {
                            counter++;
                        }
                    }
                } else {
                    if (voteResponse.equals("NEEDS_ACTION")) {
                        counter++;
                    }
                }
            }
            if (counter == total) {
                result.add(new Vote(email, voteResponse));
            }
        }

        return result;
    }

    /**
     * Copies the attendees in order, dropping every entry equal to mailToExtract.
     */
    public ArrayList<String> extractAttendeeFromAttendees(String mailToExtract) {
        ArrayList<String> result = new ArrayList<>();

        for (String email : getAttendees()) {
            if (!mailToExtract.equals(email)) {
                result.add(email);
            }
        }
        return result;
    }

    public List<String> getAttendees() {
        return attendees;
    }

    public ArrayList<Vote> getAttendeesNotVoted(ArrayList<String> loggedMail) {
        return getAttendeesWithVoteResponse("NEEDS_ACTION", loggedMail);
    }


    /**
     * Collects distinct emails across all options; the set drops repeats.
     */
    public HashSet<String> getAttendeesVoted() {
        HashSet<String> result = new HashSet<>();

        for (OptionsAndVote option : getOptionsAndVotes()) {
            for (Vote vote : option.getVotes()) {
                result.add(vote.getEmail());
            }
        }

        return result;
    }

    public ArrayList<Vote> getAttendeesVotedAllDeclined(ArrayList<String> loggedMail) {
        return getAttendeesWithVoteResponse("DECLINED", loggedMail);
    }

    public List<OptionsAndVote> getOptionsAndVotes() {
        return optionsAndVotes;
    }

    public void setAttendees(List<String> attendees) {
        this.attendees = attendees;
    }

    public void setOptionsAndVotes(List<OptionsAndVote> optionsAndVotes) {
        this.optionsAndVotes = optionsAndVotes;
    }
}
