/*
 * Plain holder with one JSON-mapped field, the cessionDays list, exposed through ExposeField under
 * the key cessionDays; unlike the workstation request it has no stretchType, and the list stays
 * null until set.
 */
package com.selrivio.b2b.application.cessionfixedresource.domain.models.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.cessionfixedresource.domain.models.CessionDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionParkingRequest {

    @Expose
    @SerializedName("cessionDays")
    private List<CessionDay> cessionDays = null;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }
}
