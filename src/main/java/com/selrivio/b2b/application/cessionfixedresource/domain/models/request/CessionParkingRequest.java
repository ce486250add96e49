/*
 * Plain holder with one JSON-mapped field, the cessionDays list, exposed through ExposeField under
 * the key cessionDays; unlike the workstation request it has no stretchType, and the list stays
 * null until set.
 */
package com.selrivio.b2b.application.cessionfixedresource.domain.models.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.cessionfixedresource.domain.models.CessionDay;

import java.util.List;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class CessionParkingRequest {

    @ExposeField
    @JsonFieldName("cessionDays")
    private List<CessionDay> cessionDays = null;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }
}
