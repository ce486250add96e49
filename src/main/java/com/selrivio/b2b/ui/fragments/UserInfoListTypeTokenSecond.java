/*
 * Same captured type as UserInfoListTypeToken, List of UserInfo, declared as a separate Gson token
 * class.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeTokenSecond extends TypeToken<List<UserInfo>> {
    public UserInfoListTypeTokenSecond() {
    }
}
