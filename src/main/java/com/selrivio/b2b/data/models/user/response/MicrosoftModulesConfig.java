/*
 * Groups the events and Teams sub-configurations that ModulesOrganization exposes as
 * microsoftModulesConfig.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MicrosoftModulesConfig {
    /**
     * Either sub-object is null when its key is missing, and so is this whole object. A chain like
     * getMicrosoftModulesConfig().getEventsModuleConfig().getAllowRecurrence() therefore needs a
     * null check at each step.
     */
    @Expose
    @SerializedName("eventsModuleConfig")
    private EventsModuleConfig eventsModuleConfig;

    @Expose
    @SerializedName("teamsModuleConfig")
    private TeamsModuleConfig teamsModuleConfig;

    public EventsModuleConfig getEventsModuleConfig() {
        return eventsModuleConfig;
    }

    public TeamsModuleConfig getTeamsModuleConfig() {
        return teamsModuleConfig;
    }

    public void setEventsModuleConfig(EventsModuleConfig eventsModuleConfig) {
        this.eventsModuleConfig = eventsModuleConfig;
    }

    public void setTeamsModuleConfig(TeamsModuleConfig teamsModuleConfig) {
        this.teamsModuleConfig = teamsModuleConfig;
    }
}
