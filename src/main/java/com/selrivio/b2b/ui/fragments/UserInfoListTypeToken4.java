/*
 * A List<UserInfo> type token for Gson. Subclassing keeps the element type, which erasure would
 * otherwise lose at runtime.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeToken4 extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public UserInfoListTypeToken4(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
