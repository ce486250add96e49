/*
 * Gson model for a user search response: an optional message and the result list read from the
 * JSON key searchedUserInfoList, which the Java field names differently.
 */
package com.selrivio.b2b.data.models.getusersearch.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserSearch {


    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("searchedUserInfoList")
    private List<UserSearchResult> searchedUserInfo;

    /**
     * Both constructors leave message null; Gson can use this no-argument one and then overwrites
     * any field whose key appears in the JSON.
     */
    public UserSearch() {
        searchedUserInfo = null;
        message = null;
    }

    public UserSearch(List<UserSearchResult> searchedUserInfo) {
        message = null;
        this.searchedUserInfo = searchedUserInfo;
    }

    public String getMessage() {
        return message;
    }

    public List<UserSearchResult> getSearchedUserInfo() {
        return searchedUserInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSearchedUserInfo(List<UserSearchResult> searchedUserInfo) {
        this.searchedUserInfo = searchedUserInfo;
    }
}
