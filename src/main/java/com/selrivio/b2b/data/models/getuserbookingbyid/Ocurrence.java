/*
 * Holds one entry of the ocurrences list in a booking-by-id response: an id and a start time,
 * filled by Gson from the keys id and startDate and left null when a key is absent.
 */
package com.selrivio.b2b.data.models.getuserbookingbyid;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Ocurrence {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    public String getId() {
        return id;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
