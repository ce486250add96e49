/*
 * Reply of getFavoriteContacts: the user's favourite contacts.
 */
package com.selrivio.b2b.data.models.getFavouriteContacts;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import java.util.List;

@Keep
public class FavouriteContactsResponse {
    /**
     * The JSON key is userList, not a contacts key; each element is parsed as a UserInfo.
     */
    @Expose
    @SerializedName("userList")
    private List<UserInfo> userList;

    /**
     * Null, not an empty list, when the key is missing.
     */
    public List<UserInfo> getUserList() {
        return userList;
    }
}
