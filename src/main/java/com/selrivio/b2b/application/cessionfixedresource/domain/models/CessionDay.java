/*
 * One day of a fixed-resource cession: its start and end instants in milliseconds.
 */
package com.selrivio.b2b.application.cessionfixedresource.domain.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionDay {

    @Expose
    @SerializedName("startDate")
    private Long startDate;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
