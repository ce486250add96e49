/*
 * A further List<UserInfo> type capture for Gson; its constructor only records the owning
 * BookingFragment reference.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken5 extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public UserInfoListTypeToken5(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
