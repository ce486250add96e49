/*
 * Request body holding only the cessionDays list; it reuses the CessionDay type from the
 * workstation cession request, so both requests send days in the same shape.
 */
package com.selrivio.b2b.data.models.cessionparkingslot.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.cessionparkingslot.request.CessionDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionParkingRequest {

    @Expose
    @SerializedName("cessionDays")
    private List<CessionDay> cessionDays;

    public List<CessionDay> getCessionDays() {
        return cessionDays;
    }

    public void setCessionDays(List<CessionDay> cessionDays) {
        this.cessionDays = cessionDays;
    }
}
