package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class UserCheckInInfo {

    @JsonFieldName("checkedIn")
    @ExposeField
    private Boolean checkedIn;
    @JsonFieldName("checkedOut")
    @ExposeField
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
