/*
 * Builds the JSON sent to request a find-slot pre-booking: a subject, an importance and a message
 * body, the internal and external attendee lists, the candidate slots, and a voting lifetime.
 * Callers create an empty instance and fill it through setters; Gson then reads the fields by
 * reflection, using the SerializedName strings as JSON keys. Body and FindSlotOption resolve to
 * this request package, while the attendee types come from the standard-booking and user-bookings
 * packages.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.request;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreateBookingFindSlotRequest {

    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("importance")
    @Expose
    private String importance;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("internalAttendees")
    @Expose
    private List<InternalAttendee> internalAttendees = null;
    /**
     * External attendees reuse the type from the user-bookings response package, so a change there
     * also changes this request's JSON.
     */
    @SerializedName("externalAttendees")
    @Expose
    private List<ExternalAttendee> externalAttendees = null;
    @SerializedName("findSlotOptions")
    @Expose
    private List<FindSlotOption> findSlotOptions = null;
    /**
     * Primitive int, so it always holds a value, and a lifetime that is never set is sent as 0
     * rather than left out.
     */
    @SerializedName("votingLifeTime")
    @Expose
    private int votingLifeTime = 0;

    public Body getBody() {
        return body;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public List<FindSlotOption> getFindSlotOptions() {
        return findSlotOptions;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public String getSubject() {
        return subject;
    }

    public int getVotingLifeTime() {
        return votingLifeTime;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setFindSlotOptions(List<FindSlotOption> findSlotOptions) {
        this.findSlotOptions = findSlotOptions;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVotingLifeTime(int votingLifeTime) {
        this.votingLifeTime = votingLifeTime;
    }
}
