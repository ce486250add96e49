package com.selrivio.b2b.data.models.createprebookingfindslot.request;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class CreateBookingFindSlotRequest {

    @c_2("body")
    @a_2
    private Body body;
    @c_2("importance")
    @a_2
    private String importance;
    @c_2("subject")
    @a_2
    private String subject;
    @c_2("internalAttendees")
    @a_2
    private List<InternalAttendee> internalAttendees = null;
    @c_2("externalAttendees")
    @a_2
    private List<ExternalAttendee> externalAttendees = null;
    @c_2("findSlotOptions")
    @a_2
    private List<FindSlotOption> findSlotOptions = null;
    @c_2("votingLifeTime")
    @a_2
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
