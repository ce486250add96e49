/*
 * Reply of createExternalSupervisedUser: the external user created.
 */
package com.selrivio.b2b.data.models.createexternaluser.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.selrivio.b2b.data.models.user.response.UserInfo;

@Keep
public class CreateExternalUserResponse {
    /**
     * Parsed as a UserInfo, the same user type that FavouriteContactsResponse and FreeWorkstation
     * hold.
     */
    @Expose
    @SerializedName("user")
    private UserInfo user;

    /**
     * Null when the reply carries no user key.
     */
    public UserInfo getUser() {
        return user;
    }
}
