/*
 * Gson model of a user's check-in state as two boxed flags, "checkedIn" and "checkedOut". Each can
 * be true, false or null, so callers that unbox them must handle null.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserCheckInInfo {

    @SerializedName("checkedIn")
    @Expose
    private Boolean checkedIn;
    @SerializedName("checkedOut")
    @Expose
    private Boolean checkedOut;

    public Boolean getCheckedIn() {
        return checkedIn;
    }

    public Boolean getCheckedOut() {
        return checkedOut;
    }

    public void setCheckedIn(Boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setCheckedOut(Boolean checkedOut) {
        this.checkedOut = checkedOut;
    }
}
