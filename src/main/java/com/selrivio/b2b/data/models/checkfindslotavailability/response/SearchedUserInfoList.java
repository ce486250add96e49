/*
 * Wraps a list of SearchedUserInfoList_ entries, each a resource with a booking start and end,
 * behind one getter, one setter and two constructors.
 */
package com.selrivio.b2b.data.models.checkfindslotavailability.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SearchedUserInfoList {

    /**
     * Null until assigned; the one-argument constructor stores the given list itself, so later
     * changes to that list show through this object.
     */
    @Expose
    @SerializedName("searchedUserInfoList")
    private List<SearchedUserInfoList_> searchedUserInfoList = null;

    public List<SearchedUserInfoList_> getSearchedUserInfoList() {
        return searchedUserInfoList;
    }

    public void setSearchedUserInfoList(List<SearchedUserInfoList_> searchedUserInfoList) {
        this.searchedUserInfoList = searchedUserInfoList;
    }

    public SearchedUserInfoList() {
    }

    public SearchedUserInfoList(List<SearchedUserInfoList_> searchedUserInfoList) {
        this.searchedUserInfoList = searchedUserInfoList;
    }
}
