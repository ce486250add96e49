/*
 * Gson model for a response whose single key, freeSeatsMap, holds a list of FreeSeatsMap entries;
 * callers read that list through getFreeSeatsMap after parsing.
 */
package com.selrivio.b2b.data.models.getfreedinnersplaze.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeDinnerPlazes {

    /**
     * Starts as null and stays null when the JSON lacks the key, so callers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("freeSeatsMap")
    private List<com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap> freeSeatsMap = null;

    /**
     * @return
     * The freeSeatsMap
     */
    public List<com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap> getFreeSeatsMap() {
        return freeSeatsMap;
    }

    /**
     * @param freeSeatsMap
     * The freeSeatsMap
     */
    public void setFreeSeatsMap(List<com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap> freeSeatsMap) {
        this.freeSeatsMap = freeSeatsMap;
    }

}
