package com.selrivio.b2b.data.models.usergroups.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.UserOfficeGroup;
import com.selrivio.b2b.data.models.userresources.response.UserParkingGroup;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class UserGroups {
    @ExposeField
    @JsonFieldName("groupsInfoDate")
    private long groupsInfoDate;

    @ExposeField
    @JsonFieldName("userOfficeGroups")
    private List<UserOfficeGroup> userOfficeGroups = null;

    @ExposeField
    @JsonFieldName("userParkingGroups")
    private List<UserParkingGroup> userParkingGroups = null;

    public long getGroupsInfoDate() {
        return groupsInfoDate;
    }

    public List<UserOfficeGroup> getUserOfficeGroups() {
        return userOfficeGroups;
    }

    public List<UserParkingGroup> getUserParkingGroups() {
        return userParkingGroups;
    }

    public void setGroupsInfoDate(long groupsInfoDate) {
        this.groupsInfoDate = groupsInfoDate;
    }

    public void setUserOfficeGroups(List<UserOfficeGroup> userOfficeGroups) {
        this.userOfficeGroups = userOfficeGroups;
    }

    public void setUserParkingGroups(List<UserParkingGroup> userParkingGroups) {
        this.userParkingGroups = userParkingGroups;
    }
}
