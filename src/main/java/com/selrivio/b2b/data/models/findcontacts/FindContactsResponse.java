/*
 * Holds a list of UserInfo together with a totalPages count; the list defaults to null while the
 * count defaults to 0.
 */
package com.selrivio.b2b.data.models.findcontacts;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FindContactsResponse {
    @Expose
    @SerializedName("userList")
    private List<UserInfo> userList = null;
    /**
     * A primitive int rather than Integer, so a count that was never set cannot be told apart from
     * a real count of zero.
     */
    @Expose
    @SerializedName("totalPages")
    private int totalPages = 0;

    public int getTotalPages()  {
        return totalPages;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }
}
