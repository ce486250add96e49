/*
 * Holds a single penaltyDate as an unparsed string, so date format and time zone handling fall to
 * whoever reads it.
 */
package com.selrivio.b2b.data.models.getblacklistdates.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BlackListDates {
    @Expose
    @SerializedName("penaltyDate")
    private String penaltyDate;

    public String getPenaltyDate() {
        return penaltyDate;
    }

    public void setPenaltyDate(String penaltyDate) {
        this.penaltyDate = penaltyDate;
    }
}
