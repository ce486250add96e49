/*
 * Holds the events settings nested under MicrosoftModulesConfig: three Boolean switches and an
 * online-meeting option that arrives as a plain String. The nested enum lists the option values.
 * Each value carries a tipo string identical to its constant name, so the String field can be
 * matched against getTipo() or passed to valueOf.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class EventsModuleConfig {
    /**
     * Boxed Booleans stay null when the key is absent, and unboxing one in a condition throws
     * NullPointerException. Test them with Boolean.TRUE.equals(...) instead.
     */
    @Expose
    @SerializedName("allowMultipleResourcesBooking")
    private Boolean allowMultipleResourcesBooking;

    @Expose
    @SerializedName("allowRecurrence")
    private Boolean allowRecurrence;

    @Expose
    @SerializedName("onlineMeetingCreationOptionType")
    private String onlineMeetingCreationOptionType;

    @Expose
    @SerializedName("processEventBody")
    private Boolean processEventBody;

    public Boolean getAllowMultipleResourcesBooking() {
        return allowMultipleResourcesBooking;
    }

    public Boolean getAllowRecurrence() {
        return allowRecurrence;
    }

    /**
     * Returns the raw string. OnlineMeetingCreationOptionType.valueOf on it throws
     * IllegalArgumentException for an unknown value and NullPointerException for null.
     */
    public String getOnlineMeetingCreationOptionType() {
        return onlineMeetingCreationOptionType;
    }

    public Boolean getProcessEventBody() {
        return processEventBody;
    }

    public void setAllowMultipleResourcesBooking(Boolean allowMultipleResourcesBooking) {
        this.allowMultipleResourcesBooking = allowMultipleResourcesBooking;
    }

    public void setAllowRecurrence(Boolean allowRecurrence) {
        this.allowRecurrence = allowRecurrence;
    }

    public void setOnlineMeetingCreationOptionType(String onlineMeetingCreationOptionType) {
        this.onlineMeetingCreationOptionType = onlineMeetingCreationOptionType;
    }

    public void setProcessEventBody(Boolean processEventBody) {
        this.processEventBody = processEventBody;
    }

    public enum OnlineMeetingCreationOptionType {
        WITH_ONLINE_MEETING("WITH_ONLINE_MEETING"),
        WITHOUT_ONLINE_MEETING("WITHOUT_ONLINE_MEETING"),
        USER_CAN_CHOOSE("USER_CAN_CHOOSE"),
        ;
        private final String tipo;

        OnlineMeetingCreationOptionType(String tipo) {
            this.tipo = tipo;
        }

        public String getTipo() {
            return tipo;
        }

    }
}
