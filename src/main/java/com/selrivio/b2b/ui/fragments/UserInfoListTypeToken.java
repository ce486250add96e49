/*
 * Lets Gson deserialize a List of UserInfo, keeping the element type that erasure drops.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken extends TypeToken<List<UserInfo>> {
    public UserInfoListTypeToken() {
    }
}
