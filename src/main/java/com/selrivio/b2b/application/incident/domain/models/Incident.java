/*
 * Body of reportIssue: where the incident is, its subject and its description.
 */
package com.selrivio.b2b.application.incident.domain.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the three strings that Gson writes as location, subject and content in the reportIssue
 * body; the setters fill them one by one, and any field left unset stays null.
 */
@Keep
public class Incident {

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("content")
    private String content;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
