/*
 * Reply of getBuildingHolidayCalendars: the building's holidays, as dates (yyyy-MM-dd).
 */
package com.selrivio.b2b.data.models.getbuildingholidaycalendars;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetBuildingHolidayCalendarsResponse {
    /**
     * Dates stay strings; zero-padded yyyy-MM-dd text sorts in date order, so "2024-03-09" sorts
     * before "2024-03-10" when compared as strings.
     */
    @Expose
    @SerializedName("holidayCalendarsArray")
    private List<String> holidayCalendarsArray;

    /**
     * Null when the key is absent.
     */
    public List<String> getHolidayCalendarsArray() {
        return holidayCalendarsArray;
    }
}
