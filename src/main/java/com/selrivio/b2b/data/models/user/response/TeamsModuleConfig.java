/*
 * Wraps one String option tagged with c_2 naming its key. It stays null after construction until
 * its setter runs, and the setter stores any value, null included, unchecked.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class TeamsModuleConfig {

    @a_2
    @c_2("onlineMeetingTeamsCreationOptionType")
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
