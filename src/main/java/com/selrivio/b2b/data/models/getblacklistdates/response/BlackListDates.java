/*
 * Holds a single penaltyDate as an unparsed string, so date format and time zone handling fall to
 * whoever reads it.
 */
package com.selrivio.b2b.data.models.getblacklistdates.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class BlackListDates {
    @a_2
    @c_2("penaltyDate")
    private String penaltyDate;

    public String getPenaltyDate() {
        return penaltyDate;
    }

    public void setPenaltyDate(String penaltyDate) {
        this.penaltyDate = penaltyDate;
    }
}
