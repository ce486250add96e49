/*
 * Another List<UserInfo> type capture for Gson deserialization; the BookingFragment passed in is
 * only stored in a field.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken3 extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public UserInfoListTypeToken3(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
