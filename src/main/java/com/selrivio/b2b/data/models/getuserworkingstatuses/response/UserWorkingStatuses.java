package com.selrivio.b2b.data.models.getuserworkingstatuses.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class UserWorkingStatuses {

    @ExposeField
    @JsonFieldName("userWorkingStatuses")
    private List<UserWorkingStatus> userWorkingStatuses = null;

    public List<UserWorkingStatus> getUserWorkingStatuses() {
        return userWorkingStatuses;
    }

    public void setUserWorkingStatuses(List<UserWorkingStatus> userWorkingStatuses) {
        this.userWorkingStatuses = userWorkingStatuses;
    }

}
