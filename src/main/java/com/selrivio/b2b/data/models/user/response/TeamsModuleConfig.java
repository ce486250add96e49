/*
 * Wraps one String option tagged with c_2 naming its key. It stays null after construction until
 * its setter runs, and the setter stores any value, null included, unchecked.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TeamsModuleConfig {

    @Expose
    @SerializedName("onlineMeetingTeamsCreationOptionType")
    private String onlineMeetingTeamsCreationOptionType;

    public TeamsModuleConfig() {
    }

    public String getOnlineMeetingTeamsCreationOptionType() {
        return onlineMeetingTeamsCreationOptionType;
    }

    public void setOnlineMeetingTeamsCreationOptionType(String onlineMeetingTeamsCreationOptionType) {
        this.onlineMeetingTeamsCreationOptionType = onlineMeetingTeamsCreationOptionType;
    }

}
