/*
 * Holds four Integer limits for slot searching, mapped one-to-one from JSON keys and exposed
 * through plain getters and setters.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FindSlotConfig {
    /**
     * Nothing here checks that minLifeTime is at most maxLifeTime or that any value is positive. A
     * missing key leaves null, and auto-unboxing it, as in int n = getMaxSelection(), throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("maxLifeTime")
    private Integer maxLifeTime;

    @Expose
    @SerializedName("maxRangeDays")
    private Integer maxRangeDays;

    @Expose
    @SerializedName("maxSelection")
    private Integer maxSelection;

    @Expose
    @SerializedName("minLifeTime")
    private Integer minLifeTime;

    public Integer getMaxLifeTime() {
        return maxLifeTime;
    }

    public Integer getMaxRangeDays() {
        return maxRangeDays;
    }

    public Integer getMaxSelection() {
        return maxSelection;
    }

    public Integer getMinLifeTime() {
        return minLifeTime;
    }

    public void setMaxLifeTime(Integer maxLifeTime) {
        this.maxLifeTime = maxLifeTime;
    }

    public void setMaxRangeDays(Integer maxRangeDays) {
        this.maxRangeDays = maxRangeDays;
    }

    public void setMaxSelection(Integer maxSelection) {
        this.maxSelection = maxSelection;
    }

    public void setMinLifeTime(Integer minLifeTime) {
        this.minLifeTime = minLifeTime;
    }
}
