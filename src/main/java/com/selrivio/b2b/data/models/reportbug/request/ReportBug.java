/*
 * Describes one bug report entry with five string fields. Their JSON keys are snake_case
 * (tag_error, error_message, email_user) while the Java names are camelCase, so the
 * @SerializedName values, not the field names, set the wire format. With no declared constructor,
 * only the implicit empty one exists; callers fill the entry through setters, and any field left
 * unset stays null.
 */
package com.selrivio.b2b.data.models.reportbug.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReportBug {

    @Expose
    @SerializedName("environment")
    private String environment;

    @Expose
    @SerializedName("tag_error")
    private String tagError;

    @Expose
    @SerializedName("level")
    private String level;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("email_user")
    private String emailUser;

    public String getEmailUser() {
        return emailUser;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLevel() {
        return level;
    }

    public String getTagError() {
        return tagError;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTagError(String tagError) {
        this.tagError = tagError;
    }
}
