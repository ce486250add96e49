/*
 * Wraps the top-level JSON object whose cessions array Gson decodes into CessionParking items. If
 * the key is absent the list stays null, so callers must check it before iterating.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingcessions.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetUserCessionsResponse {

    @Expose
    @SerializedName("cessions")
    private List<CessionParking> cessionParkings = null;

    public List<CessionParking> getCessions() {
        return cessionParkings;
    }

    public void setCessions(List<CessionParking> cessionParkings) {
        this.cessionParkings = cessionParkings;
    }
}
