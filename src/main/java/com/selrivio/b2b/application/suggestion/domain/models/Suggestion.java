/*
 * Body of sendSuggestion: its subject and its text.
 */
package com.selrivio.b2b.application.suggestion.domain.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Suggestion {

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Either field left unset stays null when the body is built.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
