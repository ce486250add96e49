/*
 * Carries organization-wide settings: a text dictionary, a visual theme, whether the organization
 * has all-day workstations, and a supervised bookings range. Values are stored as received, and
 * nothing is parsed or checked here.
 */
package com.selrivio.b2b.data.models.getorganizationconfiguration.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Dictionary;
import com.selrivio.b2b.data.models.userresources.response.Theme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetOrganizationConfigurationResponse {

    @Expose
    @SerializedName("dictionary")
    private Dictionary dictionary;

    /**
     * Boxed, so three states exist: true, false, and null when the key was absent; unboxing it
     * directly throws on null.
     */
    @Expose
    @SerializedName("organizationHasAllDayWorkstations")
    private Boolean organizationHasAllDayWorkstations;

    /**
     * Kept as the raw string from the JSON; any parsing of it is left to the caller.
     */
    @Expose
    @SerializedName("supervisedBookingsRange")
    private String supervisedBookingsRange;

    @Expose
    @SerializedName("theme")
    private Theme theme;

    public Dictionary getDictionary() {
        return dictionary;
    }

    public Boolean getOrganizationHasAllDayWorkstations() {
        return organizationHasAllDayWorkstations;
    }

    public String getSupervisedBookingsRange() {
        return supervisedBookingsRange;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setDictionary(Dictionary dictionary) {
        this.dictionary = dictionary;
    }

    public void setOrganizationHasAllDayWorkstations(Boolean organizationHasAllDayWorkstations) {
        this.organizationHasAllDayWorkstations = organizationHasAllDayWorkstations;
    }

    public void setSupervisedBookingsRange(String supervisedBookingsRange) {
        this.supervisedBookingsRange = supervisedBookingsRange;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

}
