/*
 * Data holder that Gson fills from a JSON object: a single date value and two lists of office and
 * parking group entries, each read through a getter and replaced through a setter.
 */
package com.selrivio.b2b.data.models.usergroups.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.UserOfficeGroup;
import com.selrivio.b2b.data.models.userresources.response.UserParkingGroup;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserGroups {
    /**
     * Primitive long, so a response without this key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("groupsInfoDate")
    private long groupsInfoDate;

    /**
     * Stays null when the key is absent or JSON null, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("userOfficeGroups")
    private List<UserOfficeGroup> userOfficeGroups = null;

    @Expose
    @SerializedName("userParkingGroups")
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
