/*
 * Request body holding only the cessionDays list; it reuses the CessionDay type from the
 * workstation cession request, so both requests send days in the same shape.
 */
package com.selrivio.b2b.data.models.cessionparkingslot.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.cessionfixedworkstation.request.CessionDay;

import java.util.List;

import serialization.Exposed;
import serialization.JsonKey;

@Keep
public class CessionParkingRequest {

    @Exposed
    @JsonKey("cessionDays")
    private List<CessionDay> cessionDays;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }
}
