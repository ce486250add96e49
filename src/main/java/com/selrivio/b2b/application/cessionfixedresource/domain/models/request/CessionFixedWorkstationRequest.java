/*
 * Plain holder for a request with two JSON-mapped fields, stretchType and cessionDays. Each field
 * is exposed through ExposeField and named by JsonFieldName, and the getters and setters store and
 * return the values as given.
 */
package com.selrivio.b2b.application.cessionfixedresource.domain.models.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.cessionfixedresource.domain.models.CessionDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionFixedWorkstationRequest {

    @Expose
    @SerializedName("stretchType")
    private String stretchType;

    @Expose
    @SerializedName("cessionDays")
    private List<CessionDay> cessionDays = null;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }

    public String getStretchType() {
        return stretchType;
    }

    public void setStretchType(String stretchType) {
        this.stretchType = stretchType;
    }
}
