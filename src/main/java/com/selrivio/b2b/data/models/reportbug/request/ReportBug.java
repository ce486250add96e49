package com.selrivio.b2b.data.models.reportbug.request;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class ReportBug {

    @ExposeField
    @JsonFieldName("environment")
    private String environment;

    @ExposeField
    @JsonFieldName("tag_error")
    private String tagError;

    @ExposeField
    @JsonFieldName("level")
    private String level;

    @ExposeField
    @JsonFieldName("error_message")
    private String errorMessage;

    @ExposeField
    @JsonFieldName("email_user")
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
