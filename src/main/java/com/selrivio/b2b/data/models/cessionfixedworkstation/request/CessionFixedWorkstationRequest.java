/*
 * Request body pairing a stretchType string with a list of cession days; both fields are written
 * under their @JsonKey names, and the setters store what they receive without checks.
 */
package com.selrivio.b2b.data.models.cessionfixedworkstation.request;

import com.selrivio.b2b.data.models.cessionparkingslot.request.CessionDay;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionFixedWorkstationRequest {

    @Expose
    @SerializedName("stretchType")
    private String stretchType;

    /**
     * Starts as null, not an empty list, so a request whose days were never set sends or returns
     * null here.
     */
    @Expose
    @SerializedName("cessionDays")
    private List<CessionDay> cessionDays = null;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public String getStretchType() {
        return stretchType;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }

    public void setStretchType(String stretchType) {
        this.stretchType = stretchType;
    }
}
