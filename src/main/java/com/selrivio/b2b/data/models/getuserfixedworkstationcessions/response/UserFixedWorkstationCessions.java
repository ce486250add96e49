/*
 * Wraps the response body whose "cessions" array Gson maps into CessionWorkstation objects, read
 * and replaced through getCessions and setCessions.
 */
package com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserFixedWorkstationCessions {
    /**
     * Stays null, not an empty list, when the key is missing.
     */
    @Expose
    @SerializedName("cessions")
    private List<CessionWorkstation> cessionWorkstations = null;

    public List<CessionWorkstation> getCessions() {
        return cessionWorkstations;
    }

    public void setCessions(List<CessionWorkstation> cessionWorkstations) {
        this.cessionWorkstations = cessionWorkstations;
    }
}
