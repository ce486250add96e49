/*
 * Request body pairing a stretchType string with a list of cession days; both fields are written
 * under their @JsonKey names, and the setters store what they receive without checks.
 */
package com.selrivio.b2b.data.models.cessionfixedworkstation.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.Exposed;
import serialization.JsonKey;

@Keep
public class CessionFixedWorkstationRequest {

    @Exposed
    @JsonKey("stretchType")
    private String stretchType;

    /**
     * Starts as null, not an empty list, so a request whose days were never set sends or returns
     * null here.
     */
    @Exposed
    @JsonKey("cessionDays")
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
