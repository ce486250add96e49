/*
 * A second List<UserInfo> type capture for Gson. It is identical in type to UserInfoListTypeToken
 * and keeps a BookingFragment reference.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken2 extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public UserInfoListTypeToken2(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
