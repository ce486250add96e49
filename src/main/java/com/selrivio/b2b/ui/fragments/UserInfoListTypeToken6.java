/*
 * Captures List<UserInfo> for Gson so parsed JSON yields UserInfo elements rather than untyped
 * maps.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken6 extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public UserInfoListTypeToken6(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
